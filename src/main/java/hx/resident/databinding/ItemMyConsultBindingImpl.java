/*
 * A concrete binding for item_my_consult that finds its views once and binds no data. The
 * constructor maps the view tree into ten slots and passes nine of them to the parent in parameter
 * order. It keeps the root RelativeLayout in a private field, tags the root and marks the binding
 * dirty. The dirty-flag methods share mDirtyFlags under the instance lock.
 */
package hx.resident.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hx.resident.R;

public class ItemMyConsultBindingImpl extends ItemMyConsultBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and the nine ids fill slots 1 to 9. For example, change is 1, rowFG
        // is 2, consult_rl is 3 and consult_static is 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.change, 1);
        sViewsWithIds.put(R.id.rowFG, 2);
        sViewsWithIds.put(R.id.consult_rl, 3);
        sViewsWithIds.put(R.id.consult_iv, 4);
        sViewsWithIds.put(R.id.doctor_name, 5);
        sViewsWithIds.put(R.id.doctor_type, 6);
        sViewsWithIds.put(R.id.consult_name, 7);
        sViewsWithIds.put(R.id.consult_time, 8);
        sViewsWithIds.put(R.id.consult_static, 9);
    }
    /**
     * Begins at -1, so the binding is pending from construction.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mboundView0;

    public ItemMyConsultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 10 is the root slot plus nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemMyConsultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are reordered to fit the parent's parameters. consultName takes slot 7,
        // consultStatic takes slot 9 and rowFG takes slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[2]
            );
        // The parent has no field for the root, so slot 0 is cast to RelativeLayout and kept here.
        // Its tag is cleared before setRootTag records the binding.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Narrows the flags to bit 0 under the lock shared with hasPendingBindings and
        // executeBindings, then requests a rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set. After executeBindings clears the flags, it
            // returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Keeps nothing and answers true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count of 0 means no observed fields exist to report on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked block means a concurrent invalidateAll is
        // either handled now or left pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
