/*
 * Holds typed references to the views of the activity_my_order_follow layout and creates instances
 * of itself. It can inflate that layout with or without a parent, or attach to a view tree already
 * inflated from it. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated variants. Those variants pass
 * R.layout.activity_my_order_follow to the ViewDataBinding helpers and cast the result to this
 * type. The view fields are final and set only by the constructor, from the views a subclass
 * resolves.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hx.resident.R;
import hx.resident.view.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMyOrderFollowBinding extends ViewDataBinding {

    public final ImageView iv1;
    public final ImageView iv2;
    public final ImageView iv3;
    public final ImageView iv4;
    public final ImageView iv5;
    public final ImageView ivBack;
    public final MagicIndicator magicIndicator;
    public final LinearLayout orderLl;
    public final RelativeLayout orderRl;
    public final RelativeLayout rl1;
    public final RelativeLayout rl2;
    public final RelativeLayout rl3;
    public final RelativeLayout rl4;
    public final RelativeLayout rl5;
    public final TextView tvFollow;
    public final TextView tvHint1;
    public final TextView tvHint2;
    public final TextView tvHint3;
    public final CustomViewPager vpContent;

    /**
     * The view parameters follow the alphabetical order of the field names. Since most of them are
     * ImageView, RelativeLayout or TextView, a swapped pair still compiles and silently binds the
     * wrong view. A subclass must keep exactly this order.
     */
    protected ActivityMyOrderFollowBinding(Object bindingComponent, View root, int localFieldCount, ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, ImageView iv5, ImageView ivBack, MagicIndicator magicIndicator, LinearLayout orderLl, RelativeLayout orderRl, RelativeLayout rl1, RelativeLayout rl2, RelativeLayout rl3, RelativeLayout rl4, RelativeLayout rl5, TextView tvFollow, TextView tvHint1, TextView tvHint2, TextView tvHint3, CustomViewPager vpContent) {
        super(bindingComponent, root, localFieldCount);
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.ivBack = ivBack;
        this.magicIndicator = magicIndicator;
        this.orderLl = orderLl;
        this.orderRl = orderRl;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.rl3 = rl3;
        this.rl4 = rl4;
        this.rl5 = rl5;
        this.tvFollow = tvFollow;
        this.tvHint1 = tvHint1;
        this.tvHint2 = tvHint2;
        this.tvHint3 = tvHint3;
        this.vpContent = vpContent;
    }

    /**
     * The returned binding's root is added to root only when attachToRoot is true. Otherwise root
     * only supplies layout parameters.
     */
    public static ActivityMyOrderFollowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyOrderFollowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityMyOrderFollowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_order_follow, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller attaches the root view
     * itself.
     */
    public static ActivityMyOrderFollowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyOrderFollowBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passing null and false here matches the parentless overload above.
        return (ActivityMyOrderFollowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_order_follow, null, false, bindingComponent);
    }

    /**
     * Attaches to an existing view tree from activity_my_order_follow instead of inflating a new
     * one. The cast expects the library to return a binding for that layout.
     */
    public static ActivityMyOrderFollowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyOrderFollowBinding bind(View view, Object bindingComponent) {
        return (ActivityMyOrderFollowBinding)bind(bindingComponent, view, R.layout.activity_my_order_follow);
    }
}
