/*
 * Concrete binding for the reserve layout. One walk of the tree fills a 17-slot array, whose
 * entries are cast and handed to the abstract parent in its parameter order. A single dirty bit,
 * guarded by the instance lock, tracks whether a refresh is pending: the constructor and
 * invalidateAll set it, and executeBindings clears it. No observable fields are registered, so
 * field changes never trigger work.
 */
package hx.resident.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import hx.resident.R;

public class ActivityFollowReserveBindingImpl extends ActivityFollowReserveBinding  {

    /**
     * Null because the layout has no included sub-layouts to map separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 16 belong to id-bearing views, and slot 0 is left for the outer LinearLayout,
        // which is why mapBindings is given 17. For example, R.id.etRemarks takes slot 15, and the
        // constructor casts that slot to EditTextWithScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ibBack, 1);
        sViewsWithIds.put(R.id.rlContent, 2);
        sViewsWithIds.put(R.id.llState, 3);
        sViewsWithIds.put(R.id.tvState, 4);
        sViewsWithIds.put(R.id.tvSign, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.llDate, 9);
        sViewsWithIds.put(R.id.tvDate, 10);
        sViewsWithIds.put(R.id.llTime, 11);
        sViewsWithIds.put(R.id.tvTime, 12);
        sViewsWithIds.put(R.id.etAddress, 13);
        sViewsWithIds.put(R.id.etPhone, 14);
        sViewsWithIds.put(R.id.etRemarks, 15);
        sViewsWithIds.put(R.id.tvSubmit, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * mapBindings walks root once and returns the array that the private constructor reads by slot
     * index.
     */
    public ActivityFollowReserveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the parent's parameter order: etAddress takes slot 13, etPhone slot 14, and so
     * on. The 0 tells ViewDataBinding that no observable fields are watched.
     */
    private ActivityFollowReserveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (hx.resident.view.EditTextWithScrollView) bindings[15]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is the layout's outer view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the outer view held while it was being matched, leaving the tag unset.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Placed last so the fields are ready before the first refresh is scheduled.
        invalidateAll();
    }

    /**
     * Setting the flag under the lock pairs with the locked clear in executeBindings, so the two
     * writes cannot interleave.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while the dirty bit is set, that is, from invalidateAll until the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false, because with no observed fields there is nothing whose change could need a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags atomically so hasPendingBindings turns false; there are no expressions to
     * apply to views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L; 
}
