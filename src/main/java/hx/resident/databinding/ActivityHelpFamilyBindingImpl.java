/*
 * Connects the help family layout's views to the parent's fields and runs a rebind cycle with
 * nothing to evaluate. The static table gives eight ids slots 1 to 8. The public constructor has
 * mapBindings fill a nine-slot array, with the root in slot 0, and the private one casts each slot
 * into place. After construction only the dirty flag changes: invalidateAll sets it and schedules
 * a rebind, and executeBindings resets it. Every read or write of that flag happens inside
 * synchronized(this).
 */
package hx.resident.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import hx.resident.R;

/**
 * No variables or expressions: the binding maps views to fields and tracks dirty state.
 */
public class ActivityHelpFamilyBindingImpl extends ActivityHelpFamilyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound for this screen.
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids start at 1. Each number here must match the
        // bindings index used in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ibBack, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.vpFamily, 3);
        sViewsWithIds.put(R.id.llIndicator, 4);
        sViewsWithIds.put(R.id.tvOutpatient, 5);
        sViewsWithIds.put(R.id.tvConsult, 6);
        sViewsWithIds.put(R.id.tvCheck, 7);
        sViewsWithIds.put(R.id.tvfollow, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityHelpFamilyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 is eight views with ids plus the root. It must grow together with the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHelpFamilyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, R.id.ibBack
        // maps to slot 1, which goes first as ibBack, while llIndicator comes from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.support.v4.view.ViewPager) bindings[3]
            );
        // The root in slot 0 must be a LinearLayout, or this cast throws.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the plain tag used to find the root during mapping. setRootTag then records this
        // binding on the root view, so later lookups on that view return this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 from the field initializer with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only bit ever set, because invalidation is the only event that needs
                // a rebind.
                mDirtyFlags = 0x1L;
        }
        // Kept outside the lock. It only schedules executeBindings for later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and the value, since no variables exist, and reports true for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step consumes any invalidation made before it. An
        // invalidation made after it stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L; 
}
