/*
 * Concrete binding for view_dialog. mapBindings fills an eleven-slot array, with the root in slot
 * 0 and the ten ids in the slots set in sViewsWithIds. The private constructor then casts each
 * slot into the parent's parameter order and marks the binding dirty. No variables exist, so
 * setVariable and onFieldChange are no-ops, and executeBindings only resets mDirtyFlags.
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
public class ViewDialogBindingImpl extends ViewDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_name, 1);
        sViewsWithIds.put(R.id.dialog_lately, 2);
        sViewsWithIds.put(R.id.dialog_site, 3);
        sViewsWithIds.put(R.id.dialog_iv, 4);
        sViewsWithIds.put(R.id.dialog_phone, 5);
        sViewsWithIds.put(R.id.dialog_phone_iv, 6);
        sViewsWithIds.put(R.id.line_number, 7);
        sViewsWithIds.put(R.id.line_number_ex, 8);
        sViewsWithIds.put(R.id.dialog_expert_more, 9);
        // Slot order here, 1 through 10, differs from field order, and dialog_head comes last at
        // slot 10.
        sViewsWithIds.put(R.id.dialog_head, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ViewDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 11 is the root in slot 0 plus ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered: the first parameter, dialogExpertMore, comes from slot 9, and
        // the second, dialogHead, from slot 10. Most of the casts are TextView or ImageView, so
        // swapping two slots of the same type would not fail.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.GridView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The root is kept privately as a LinearLayout and is not exposed as a field.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first rebind pass runs.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset share one lock, so a concurrent invalidateAll is either seen now or
            // kept for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L; 
}
