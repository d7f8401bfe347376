/*
 * A concrete binding for item_layout_community_more that finds its views once and binds no data to
 * them. The constructor fills a five-slot array from the view tree, passes the slots to the parent
 * in parameter order, tags the root and marks the binding dirty. The dirty-flag methods share
 * mDirtyFlags under the instance lock.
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

public class ItemLayoutCommunityMoreBindingImpl extends ItemLayoutCommunityMoreBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root takes slot 0. The ids fill slots 1 to 4: llCommunity 1, rvCommunity 2,
        // rvStation 3 and tvHint 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llCommunity, 1);
        sViewsWithIds.put(R.id.rvCommunity, 2);
        sViewsWithIds.put(R.id.rvStation, 3);
        sViewsWithIds.put(R.id.tvHint, 4);
    }
    /**
     * Set to -1, with every bit on, so the binding counts as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemLayoutCommunityMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 covers the root in slot 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLayoutCommunityMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. llCommunity comes
        // from slot 1 and comes first, while root comes from slot 0.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the root view's own tag so that setRootTag can attach this binding to it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Narrows the flags to bit 0 under the shared lock, then asks for a rebind outside the
        // lock.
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
        // Nothing is stored, and true is returned for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a concurrent invalidateAll
        // is either consumed now or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
