/*
 * Supplies the concrete binding for fragment_health_files1. It maps 24 view ids to fixed slots of
 * an array, lets ViewDataBinding fill that array from the inflated tree, and passes the views up
 * to the parent constructor. A single dirty-flag field, guarded by synchronized(this), records
 * whether a rebind is pending: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports it. No variables or observable fields are handled, so a rebind
 * updates no view and only resets the flag.
 */
package hx.resident.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import hx.resident.R;

public class FragmentHealthFiles1BindingImpl extends FragmentHealthFiles1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each R.id to its slot in the bindings array. Slot 0 is left for the layout's
        // outermost view, so the ids take slots 1 to 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.weight_cv, 2);
        sViewsWithIds.put(R.id.ll1, 3);
        sViewsWithIds.put(R.id.health_weight_time, 4);
        sViewsWithIds.put(R.id.health_weight_value, 5);
        sViewsWithIds.put(R.id.health_weight_unit, 6);
        sViewsWithIds.put(R.id.hint1, 7);
        sViewsWithIds.put(R.id.health_weight_add, 8);
        sViewsWithIds.put(R.id.sugar_cv, 9);
        sViewsWithIds.put(R.id.health_sugar_type, 10);
        sViewsWithIds.put(R.id.ll2, 11);
        sViewsWithIds.put(R.id.health_sugar_time, 12);
        sViewsWithIds.put(R.id.health_sugar_value, 13);
        sViewsWithIds.put(R.id.health_sugar_unit, 14);
        sViewsWithIds.put(R.id.hint2, 15);
        sViewsWithIds.put(R.id.health_sugar_add, 16);
        sViewsWithIds.put(R.id.pressure_cv, 17);
        sViewsWithIds.put(R.id.health_pressure_type, 18);
        sViewsWithIds.put(R.id.ll3, 19);
        sViewsWithIds.put(R.id.health_pressure_time, 20);
        sViewsWithIds.put(R.id.health_value, 21);
        sViewsWithIds.put(R.id.health_pressure_unit, 22);
        sViewsWithIds.put(R.id.hint3, 23);
        sViewsWithIds.put(R.id.health_pressure_add, 24);
    }
    /**
     * Starts with every bit set, so the binding reports pending work from the moment it exists.
     * The invalidateAll call in the constructor then narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHealthFiles1BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 25 is the 24 id slots plus slot 0. mapBindings walks the tree under
        // root and places each view in the slot that sViewsWithIds gives its id; there are no
        // included layouts, since sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentHealthFiles1BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments come in the parent's field order, not in slot order. For example,
        // healthPressureAdd is the first argument and reads bindings[24], because
        // R.id.health_pressure_add was mapped to 24 above. A local field count of 0 means no
        // observable objects are registered.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.support.v7.widget.CardView) bindings[17]
            , (android.support.v7.widget.CardView) bindings[9]
            , (android.support.v7.widget.CardView) bindings[2]
            );
        // This cast requires the outermost view of the layout to be a LinearLayout. Its tag is
        // then cleared, so the tag slot is free once mapping is done.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which is how a later bind call on the same root
        // can find it.
        setRootTag(root);
        // Schedules the first rebind and leaves hasPendingBindings true until executeBindings
        // runs.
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
     * Returns true for any variable id and does not keep the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
}
