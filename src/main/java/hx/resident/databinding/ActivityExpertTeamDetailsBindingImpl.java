/*
 * Locates the fourteen views of activity_expert_team_details once and passes the thirteen with ids
 * to the parent's fields. The root FrameLayout is kept privately. Nothing is observed here: the
 * local field count is 0, onFieldChange always returns false, and the dirty word only ever holds
 * the full-invalidation bit 0x1. A binding pass therefore just clears that bit, and
 * hasPendingBindings reports whether a requested pass has not yet run.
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
public class ActivityExpertTeamDetailsBindingImpl extends ActivityExpertTeamDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist, so mapBindings has no nested bindings to create.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the views in the layout. For example, R.id.tvName maps
        // to slot 2, and the private constructor passes bindings[2] in the tvName position.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvStation, 3);
        sViewsWithIds.put(R.id.tvConsult, 4);
        sViewsWithIds.put(R.id.tvOrder, 5);
        sViewsWithIds.put(R.id.rvBeGoodAt, 6);
        sViewsWithIds.put(R.id.tvInfo, 7);
        sViewsWithIds.put(R.id.tvCount, 8);
        sViewsWithIds.put(R.id.rvMember, 9);
        sViewsWithIds.put(R.id.cardView, 10);
        sViewsWithIds.put(R.id.ivHeader, 11);
        sViewsWithIds.put(R.id.ibBack, 12);
        sViewsWithIds.put(R.id.ibMenu, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ActivityExpertTeamDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 covers the root in slot 0 plus the thirteen id slots 1 to 13. A new id
        // mapped beyond 13 would need a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityExpertTeamDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this layout has nothing to observe.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[10]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (hx.resident.view.ObservableScrollView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Overwrites the initial -1 with 0x1 and schedules the first pass.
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
        // Clearing the flags under the lock is the whole pass: after it, hasPendingBindings
        // returns false until invalidateAll is called again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L; 
}
