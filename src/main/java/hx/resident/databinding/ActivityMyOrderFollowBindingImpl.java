/*
 * Concrete binding for activity_my_order_follow. It looks up each view with an id into a numbered
 * slot, hands the slots to the parent's constructor, and tracks pending work in one dirty-flag
 * word. Construction maps the views, clears the root's tag, stores this binding on the root with
 * setRootTag, and ends with invalidateAll. That call sets a flag and requests a rebind from the
 * base class. executeBindings then resets the flags under the lock that hasPendingBindings also
 * takes. The parent gets a local field count of 0 because no observable fields are watched.
 */
package hx.resident.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import hx.resident.R;

public class ActivityMyOrderFollowBindingImpl extends ActivityMyOrderFollowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 1 through 19, in the order the table lists them. Slot 0 is the
     * root layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_rl, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.order_ll, 3);
        sViewsWithIds.put(R.id.rl1, 4);
        sViewsWithIds.put(R.id.iv1, 5);
        sViewsWithIds.put(R.id.tvHint1, 6);
        sViewsWithIds.put(R.id.rl2, 7);
        sViewsWithIds.put(R.id.iv2, 8);
        sViewsWithIds.put(R.id.tvHint2, 9);
        sViewsWithIds.put(R.id.rl3, 10);
        sViewsWithIds.put(R.id.iv3, 11);
        sViewsWithIds.put(R.id.tvHint3, 12);
        sViewsWithIds.put(R.id.rl4, 13);
        sViewsWithIds.put(R.id.iv4, 14);
        sViewsWithIds.put(R.id.rl5, 15);
        sViewsWithIds.put(R.id.iv5, 16);
        sViewsWithIds.put(R.id.magicIndicator, 17);
        sViewsWithIds.put(R.id.vp_content, 18);
        sViewsWithIds.put(R.id.tvFollow, 19);
    }
    // views
    private final android.widget.LinearLayout rootLinearLayout;

    public ActivityMyOrderFollowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 20 slots: the root plus the 19 mapped ids. For example, order_rl is mapped to 1, so the
        // RelativeLayout stored in orderRl comes from bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMyOrderFollowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by the id table while the arguments follow the parent's alphabetical
        // order. iv1 reads bindings[5], ivBack reads bindings[2], and tvFollow reads bindings[19].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (hx.resident.view.CustomViewPager) bindings[18]
            );
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view for later
        // lookup from that view.
        this.rootLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags start as all ones. This sets them to a single bit, and any nonzero
                // value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock executeBindings holds while it resets the flags.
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
            // Copies and zeroes the flags in one locked step, so an invalidateAll that follows
            // sets them fresh.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
