/*
 * Locates the fourteen chat item views under a LinearLayout root and hands them to the abstract
 * parent, binding no data. mapBindings fills a 15-slot array in one pass over the tree, using
 * sViewsWithIds to place each id. The private constructor reorders those slots into the parent's
 * alphabetical parameter list. After that, mDirtyFlags is the only state that changes:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it, all inside
 * synchronized blocks.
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
public class ItemRecyclerViewChatBindingImpl extends ItemRecyclerViewChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 through 14 in this order; slot 0 belongs to the root layout.
        sViewsWithIds.put(R.id.tvTime, 1);
        sViewsWithIds.put(R.id.llLeft, 2);
        sViewsWithIds.put(R.id.ivHeadLeft, 3);
        sViewsWithIds.put(R.id.tvTimeLeft, 4);
        sViewsWithIds.put(R.id.tvMessageLeft, 5);
        sViewsWithIds.put(R.id.ivLeft, 6);
        sViewsWithIds.put(R.id.llRight, 7);
        sViewsWithIds.put(R.id.tvTimeRight, 8);
        sViewsWithIds.put(R.id.ibReSendRight, 9);
        sViewsWithIds.put(R.id.pbRight, 10);
        sViewsWithIds.put(R.id.tvMessageRight, 11);
        sViewsWithIds.put(R.id.ivRight, 12);
        sViewsWithIds.put(R.id.ivHeadRight, 13);
        sViewsWithIds.put(R.id.tvEnd, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemRecyclerViewChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots are the root plus the fourteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemRecyclerViewChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, ibReSendRight is the first parent parameter but R.id.ibReSendRight maps to
        // slot 9, so bindings[9] goes first; changing a slot number above means changing the
        // matching index here.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping has read it, then setRootTag attaches this
        // binding to root so it can be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it and returns true, since the layout declares
        // no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing share one lock hold, so an invalidateAll from another thread
            // lands either before (and is cleared) or after (and stays pending); no view is
            // updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L; 
}
