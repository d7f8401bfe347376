/*
 * Turns an inflated root view into a filled ActivitySetUserInfoBinding. The public constructor has
 * mapBindings walk the view tree into a 23-slot array, placing each view whose id is listed in
 * sViewsWithIds at that id's slot. The private constructor then casts those slots into the
 * superclass fields. There are no variables or expressions, so the only state is mDirtyFlags,
 * which is read and written under this object's lock: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings tests it, and executeBindings clears it.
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
public class ActivitySetUserInfoBindingImpl extends ActivitySetUserInfoBinding  {

    /**
     * Null tells mapBindings that no included layouts need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root view, and the top slot, 22, is why the
        // constructor asks for 23 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.rivHeader, 3);
        sViewsWithIds.put(R.id.ivEdit, 4);
        sViewsWithIds.put(R.id.etNickname, 5);
        sViewsWithIds.put(R.id.vNicknameLine, 6);
        sViewsWithIds.put(R.id.vNicknameLineSelete, 7);
        sViewsWithIds.put(R.id.etName, 8);
        sViewsWithIds.put(R.id.vNameLine, 9);
        sViewsWithIds.put(R.id.vNameLineSelete, 10);
        sViewsWithIds.put(R.id.rbMan, 11);
        sViewsWithIds.put(R.id.rbWoman, 12);
        sViewsWithIds.put(R.id.etUserID, 13);
        sViewsWithIds.put(R.id.ivClearID, 14);
        sViewsWithIds.put(R.id.ivOkID, 15);
        sViewsWithIds.put(R.id.vUserIDLine, 16);
        sViewsWithIds.put(R.id.vUserIDLineSelete, 17);
        sViewsWithIds.put(R.id.tvCommunity, 18);
        sViewsWithIds.put(R.id.etAddress, 19);
        sViewsWithIds.put(R.id.vAddressLine, 20);
        sViewsWithIds.put(R.id.vAddressLineSelete, 21);
        sViewsWithIds.put(R.id.tvNext, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivitySetUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, R.id.etAddress is put at 19, so the view with that id lands in bindings[19]
        // and becomes the first view argument of the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySetUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, which runs alphabetically by field
        // name and not by slot. Each cast must match the type at its position, or construction
        // fails with ClassCastException. The leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.support.design.widget.TextInputEditText) bindings[19]
            , (android.support.design.widget.TextInputEditText) bindings[8]
            , (android.support.design.widget.TextInputEditText) bindings[5]
            , (android.support.design.widget.TextInputEditText) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            );
        // The root has no id entry and is read only from slot 0.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after every field is set, because it queues the first executeBindings pass.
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
        // No local fields are registered, so no field change ever marks this binding dirty.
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
