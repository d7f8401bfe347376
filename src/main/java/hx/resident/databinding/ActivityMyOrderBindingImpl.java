/*
 * Concrete binding for activity_my_order. It resolves each view with an id into a slot of an
 * Object array, then passes those slots to the parent's final fields. A single long of dirty flags
 * decides whether a rebind is pending. The constructor maps the views, clears the root view's tag
 * and records this binding on the root, then calls invalidateAll. That call sets the flags and
 * asks the base class to request a rebind. executeBindings later clears the flags under the same
 * lock that hasPendingBindings reads. No observable fields are tracked, which is why the parent
 * gets a local field count of 0.
 */
package hx.resident.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import hx.resident.R;

public class ActivityMyOrderBindingImpl extends ActivityMyOrderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root layout, so
     * the ids take slots 1 through 16.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.order_ll, 2);
        sViewsWithIds.put(R.id.rl1, 3);
        sViewsWithIds.put(R.id.iv1, 4);
        sViewsWithIds.put(R.id.tvHint1, 5);
        sViewsWithIds.put(R.id.rl2, 6);
        sViewsWithIds.put(R.id.iv2, 7);
        sViewsWithIds.put(R.id.tvHint2, 8);
        sViewsWithIds.put(R.id.rl3, 9);
        sViewsWithIds.put(R.id.iv3, 10);
        sViewsWithIds.put(R.id.rl4, 11);
        sViewsWithIds.put(R.id.iv4, 12);
        sViewsWithIds.put(R.id.magicIndicator, 13);
        sViewsWithIds.put(R.id.vp_content, 14);
        sViewsWithIds.put(R.id.consult_image_text, 15);
        sViewsWithIds.put(R.id.consult_phone, 16);
    }
    // views
    private final android.widget.LinearLayout rootLinearLayout;

    public ActivityMyOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 slots: the root plus the 16 ids mapped above. For example, the view with id rl1 lands
        // in bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMyOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot for each argument comes from the id table, not from the parameter order.
        // consultImageText is the first view parameter but reads bindings[15], and ivBack reads
        // bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (hx.resident.view.CustomViewPager) bindings[14]
            );
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag first. setRootTag then stores this binding on the root view, so
        // the binding can later be found from that view.
        this.rootLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set. Here that value is replaced by one bit, and
                // any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock executeBindings uses to reset them, so this
            // check sees either the set value or the cleared one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
            // Takes and clears the flags in one locked step. A later invalidateAll sets them
            // again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
