/*
 * Concrete binding for the doctor list screen, which nests three included layouts inside the
 * RelativeLayout at slot 1. Construction maps 13 slots from the view tree, fills the parent's
 * fields, clears mapping tags, then invalidates. Each include is observed as a local field, and a
 * whole-object change in one sets its own bit in mDirtyFlags. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the three child bindings, so the nested
 * layouts invalidate, report, observe and bind together with this one.
 */
package hx.resident.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import hx.resident.BR;

public class ActivityDoctorListBindingImpl extends ActivityDoctorListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the total slot count and matches the mapBindings size below. setIncludes puts the
        // includes inside slot 1 and gives them slots 2, 3 and 4 in the order of the layout names,
        // so bindings[2] becomes the ItemLayoutCommunityBinding used for layoutDepartment.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"item_layout_community", "item_layout_community_more", "item_layout_options_more"},
            new int[] {2, 3, 4},
            new int[] {hx.resident.R.layout.item_layout_community,
                hx.resident.R.layout.item_layout_community_more,
                hx.resident.R.layout.item_layout_options_more});
        // Plain views take slots 5 to 12; slots 0 and 1, the root and the include container, have
        // no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hx.resident.R.id.ivBack, 5);
        sViewsWithIds.put(hx.resident.R.id.tvSearch, 6);
        sViewsWithIds.put(hx.resident.R.id.llList, 7);
        sViewsWithIds.put(hx.resident.R.id.cbDepartment, 8);
        sViewsWithIds.put(hx.resident.R.id.cbCommunity, 9);
        sViewsWithIds.put(hx.resident.R.id.cbOption, 10);
        sViewsWithIds.put(hx.resident.R.id.refreshLayout, 11);
        sViewsWithIds.put(hx.resident.R.id.rvList, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Bits 0x1, 0x2 and 0x4 record changes in layoutOptions, layoutCommunity and layoutDepartment,
     * and 0x8 is the invalidate-all bit. The starting value of -1 marks everything dirty until
     * invalidateAll sets only 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityDoctorListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDoctorListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves one observed slot per include, matching localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (hx.resident.databinding.ItemLayoutCommunityMoreBinding) bindings[3]
            , (hx.resident.databinding.ItemLayoutCommunityBinding) bindings[2]
            , (hx.resident.databinding.ItemLayoutOptionsMoreBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The include container has no public field and is kept only here; its mapping tag is
        // cleared like the root's.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll calls into each include
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are dropped and 0x8 alone stands
                // for everything dirty.
                mDirtyFlags = 0x8L;
        }
        // The includes are invalidated as well; since this binding contains them, their rebind
        // requests come back here and one pass covers the whole screen.
        layoutDepartment.invalidateAll();
        layoutCommunity.invalidateAll();
        layoutOptions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first, then each include in turn, and returns at the first
            // pending one, so a pending child counts as pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDepartment.hasPendingBindings()) {
            return true;
        }
        if (layoutCommunity.hasPendingBindings()) {
            return true;
        }
        if (layoutOptions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to each include so that all of them observe under one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutDepartment.setLifecycleOwner(lifecycleOwner);
        layoutCommunity.setLifecycleOwner(lifecycleOwner);
        layoutOptions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, as no variable appears in the flag
        // mapping.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the observed slot order: 0 is layoutOptions, 1 is layoutCommunity
        // and 2 is layoutDepartment; any other id returns false and sets nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutOptions((hx.resident.databinding.ItemLayoutOptionsMoreBinding) object, fieldId);
            case 1 :
                return onChangeLayoutCommunity((hx.resident.databinding.ItemLayoutCommunityMoreBinding) object, fieldId);
            case 2 :
                return onChangeLayoutDepartment((hx.resident.databinding.ItemLayoutCommunityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutOptions(hx.resident.databinding.ItemLayoutOptionsMoreBinding LayoutOptions, int fieldId) {
        // Only BR._all, meaning the whole object changed, sets the bit and returns true; a change
        // reported for a single property returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCommunity(hx.resident.databinding.ItemLayoutCommunityMoreBinding LayoutCommunity, int fieldId) {
        // Same rule as onChangeLayoutOptions, here with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDepartment(hx.resident.databinding.ItemLayoutCommunityBinding LayoutDepartment, int fieldId) {
        // Same rule, with bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; changes arriving after this point set new
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The copied flags are not read afterwards, since this layout binds no expressions of its
        // own; each include's bindings run directly within this pass, in department, community,
        // options order.
        executeBindingsOn(layoutDepartment);
        executeBindingsOn(layoutCommunity);
        executeBindingsOn(layoutOptions);
    }
    /* flag mapping
        flag 0 (0x1L): layoutOptions
        flag 1 (0x2L): layoutCommunity
        flag 2 (0x4L): layoutDepartment
        flag 3 (0x8L): null
    flag mapping end*/
}
