/*
 * A concrete binding for item_layout_options_more that finds its eight views once and binds no
 * data. The constructor maps the view tree into an eight-slot array, reorders the slots into the
 * parent's parameter order, tags the root and marks the binding dirty. The dirty-flag methods
 * share mDirtyFlags under the instance lock.
 */
package hx.resident.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import hx.resident.R;
import hx.resident.view.ObservableScrollView;

public class ItemLayoutOptionsMoreBindingImpl extends ItemLayoutOptionsMoreBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root. The ids run in layout order: svOptions 1, rvOnline 2, rvType 3,
        // rvTitle 4, tvReset 5, tvEnter 6 and tvHint 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svOptions, 1);
        sViewsWithIds.put(R.id.rvOnline, 2);
        sViewsWithIds.put(R.id.rvType, 3);
        sViewsWithIds.put(R.id.rvTitle, 4);
        sViewsWithIds.put(R.id.tvReset, 5);
        sViewsWithIds.put(R.id.tvEnter, 6);
        sViewsWithIds.put(R.id.tvHint, 7);
    }
    /**
     * Set to -1, so every bit reads as dirty before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemLayoutOptionsMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 8 is the root slot plus seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemLayoutOptionsMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the parent's parameters. For example, rvTitle is passed
        // third but comes from slot 4, and svOptions is passed fifth but comes from slot 1.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[3]
            , (ObservableScrollView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        // Clears the root's tag before setRootTag stores this binding on that view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Resets the flags to bit 0 under the lock and then requests a rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and keeps no variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the parent was given a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A single locked step reads and zeroes the flags, so work flagged during the pass is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
