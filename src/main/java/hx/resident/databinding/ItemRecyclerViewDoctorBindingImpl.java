/*
 * Connects the doctor item views to fields and keeps a single dirty flag. mapBindings walks the
 * tree once into thirteen slots. Slot 0 is the outer LinearLayout, kept in the private rootLayout.
 * Slots 1 to 12 are the ids listed in sViewsWithIds. The constructor passes slots 1 to 12 to the
 * parent in its parameter order, stores this binding on the root, and calls invalidateAll.
 * executeBindings only clears the flag, so every view's content is set elsewhere.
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
public class ItemRecyclerViewDoctorBindingImpl extends ItemRecyclerViewDoctorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the entries here. R.id.root is an inner view in slot 1,
        // while the outer layout takes slot 0.
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.rivHeader, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvType, 4);
        sViewsWithIds.put(R.id.tvOnline, 5);
        // The five stars occupy consecutive slots 6 to 10, matching ivStar1 to ivStar5.
        sViewsWithIds.put(R.id.ivStar1, 6);
        sViewsWithIds.put(R.id.ivStar2, 7);
        sViewsWithIds.put(R.id.ivStar3, 8);
        sViewsWithIds.put(R.id.ivStar4, 9);
        sViewsWithIds.put(R.id.ivStar5, 10);
        sViewsWithIds.put(R.id.tvStation, 11);
        sViewsWithIds.put(R.id.tvBeGoodAt, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemRecyclerViewDoctorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 13 is the twelve ids in sViewsWithIds plus slot 0 for the outer root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemRecyclerViewDoctorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout's declared view classes. In particular, slot 2 must be a
        // RoundedImageView, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the outer root's mapping tag before setRootTag stores this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag keeps hasPendingBindings true until the scheduled executeBindings
                // runs.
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
        synchronized(this) {
            // The read and the reset happen under the lock used by invalidateAll, so an invalidate
            // arriving between them is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L; 
}
