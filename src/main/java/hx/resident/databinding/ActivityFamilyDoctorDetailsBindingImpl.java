/*
 * Wires the family-doctor details layout's 25 mapped views into the fields of its abstract binding
 * and tracks one dirty flag. mapBindings walks the inflated tree once. It puts the root in slot 0
 * and each view with an id in the slot given by sViewsWithIds. The private constructor then casts
 * each slot into the superclass. There are no expressions, so a rebind only clears mDirtyFlags,
 * which invalidateAll, hasPendingBindings and executeBindings share under the instance lock.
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
public class ActivityFamilyDoctorDetailsBindingImpl extends ActivityFamilyDoctorDetailsBinding  {

    /**
     * Null, so mapBindings creates no child bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the bindings[] indices in the private constructor: scrollView
        // lands in slot 1 and is cast from bindings[1].
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvCommunity, 3);
        sViewsWithIds.put(R.id.rvCommunity, 4);
        sViewsWithIds.put(R.id.rvFirst, 5);
        sViewsWithIds.put(R.id.tvCount1, 6);
        sViewsWithIds.put(R.id.rv1, 7);
        sViewsWithIds.put(R.id.tvCount2, 8);
        sViewsWithIds.put(R.id.rv2, 9);
        sViewsWithIds.put(R.id.tvCount3, 10);
        sViewsWithIds.put(R.id.rv3, 11);
        sViewsWithIds.put(R.id.tvCount4, 12);
        sViewsWithIds.put(R.id.rv4, 13);
        sViewsWithIds.put(R.id.tvCount5, 14);
        sViewsWithIds.put(R.id.rv5, 15);
        sViewsWithIds.put(R.id.tvCount6, 16);
        sViewsWithIds.put(R.id.rv6, 17);
        sViewsWithIds.put(R.id.tvCount7, 18);
        sViewsWithIds.put(R.id.rv7, 19);
        sViewsWithIds.put(R.id.cardView, 20);
        sViewsWithIds.put(R.id.ivHeader, 21);
        sViewsWithIds.put(R.id.ibBack, 22);
        sViewsWithIds.put(R.id.ibMenu, 23);
        sViewsWithIds.put(R.id.tvOrder, 24);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ActivityFamilyDoctorDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root's slot 0 plus slots 1 to 24, so a new view with an id needs both a new
        // slot here and a larger length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityFamilyDoctorDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched. The casts follow the superclass
        // parameter order, not slot order: slot 20 comes first and slot 2 second to last.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[20]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.support.v7.widget.RecyclerView) bindings[19]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (hx.resident.view.ObservableScrollView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then links this binding to the root so
        // it can be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables; executeBindings reads and
                // zeroes it under the same lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending: the field starts at -1 and invalidateAll sets 1, and only
            // executeBindings stores 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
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
            // Taking the snapshot and clearing it is the whole rebind, since no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L; 
}
