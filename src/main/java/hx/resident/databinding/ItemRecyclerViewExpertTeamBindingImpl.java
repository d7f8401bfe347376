/*
 * Connects the expert-team item layout to its abstract binding. Twelve ids get slots 1 to 12,
 * mapBindings collects the matching views into a 13-entry array, and the private constructor casts
 * them and hands them to the superclass. With no variables, the single-bit mDirtyFlags is the only
 * state; construction and invalidateAll set it, and executeBindings clears it.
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
public class ItemRecyclerViewExpertTeamBindingImpl extends ItemRecyclerViewExpertTeamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indices read back in the private constructor; for example,
        // rlHeaders gets slot 6 and bindings[6] is cast to RelativeLayout.
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvDetails, 3);
        sViewsWithIds.put(R.id.tvStation, 4);
        sViewsWithIds.put(R.id.tvInfo, 5);
        sViewsWithIds.put(R.id.rlHeaders, 6);
        sViewsWithIds.put(R.id.riv1, 7);
        sViewsWithIds.put(R.id.riv2, 8);
        sViewsWithIds.put(R.id.riv3, 9);
        sViewsWithIds.put(R.id.riv4, 10);
        sViewsWithIds.put(R.id.tvOnline, 11);
        sViewsWithIds.put(R.id.tvConsult, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ItemRecyclerViewExpertTeamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass order: riv1 to riv4 come from slots 7 to 10, then rlHeaders
     * from slot 6 and root from slot 1. The TextViews come from slots 12, 3, 5, 2, 11 and 4.
     */
    private ItemRecyclerViewExpertTeamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // The layout's root element must be a FrameLayout, or this cast fails with
        // ClassCastException.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The binding starts with the dirty bit set and a rebind scheduled.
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

    /**
     * There are no variable ids, so any id and value are ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false, because the binding observes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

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
