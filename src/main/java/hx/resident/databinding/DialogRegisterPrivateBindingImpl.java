/*
 * Concrete binding for dialog_register_private. Its public constructor runs mapBindings over the
 * root into a six-slot array and passes slots 1 to 5 to the parent as the five TextView fields. It
 * keeps slot 0, the root LinearLayout, privately. The layout has no variables, so the only moving
 * state is mDirtyFlags. invalidateAll sets it and requests a pass, executeBindings zeroes it, and
 * hasPendingBindings reads it, each under a lock on the binding.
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
public class DialogRegisterPrivateBindingImpl extends DialogRegisterPrivateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv1, 1);
        sViewsWithIds.put(R.id.tv2, 2);
        sViewsWithIds.put(R.id.tv3, 3);
        // tvDisagree takes slot 4 and tvAgree slot 5, the reverse of their order in the parent
        // constructor.
        sViewsWithIds.put(R.id.tvDisagree, 4);
        sViewsWithIds.put(R.id.tvAgree, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogRegisterPrivateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids. The size must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogRegisterPrivateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the inflation marker tag so that setRootTag can store this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind owed, which makes hasPendingBindings true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit covers the whole binding, because there are no variables to tell
                // apart.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings consumes the bit.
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
        // The field count is 0, so no observed object can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Both steps run under one lock, so a concurrent invalidate is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L; 
}
