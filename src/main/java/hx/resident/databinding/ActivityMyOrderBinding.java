/*
 * Holds typed references to the views of the activity_my_order layout, and builds an instance
 * either by inflating that layout or by attaching to a view already inflated from it. Each
 * overload without a component argument forwards to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent(). That twin gives R.layout.activity_my_order to a
 * ViewDataBinding helper and casts the result back to this type. All view fields are final and set
 * once in the constructor, so they point at the same views for the life of the binding.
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

public abstract class ActivityMyOrderBinding extends ViewDataBinding {

    public final TextView consultImageText;
    public final TextView consultPhone;
    public final ImageView iv1;
    public final ImageView iv2;
    public final ImageView iv3;
    public final ImageView iv4;
    public final ImageView ivBack;
    public final MagicIndicator magicIndicator;
    public final LinearLayout orderLl;
    public final RelativeLayout rl1;
    public final RelativeLayout rl2;
    public final RelativeLayout rl3;
    public final RelativeLayout rl4;
    public final TextView tvHint1;
    public final TextView tvHint2;
    public final CustomViewPager vpContent;

    /**
     * The view parameters come in alphabetical order of field name, not layout order. Several
     * share a type, so arguments passed in a different order would still compile but would wire
     * the wrong view to a field.
     */
    protected ActivityMyOrderBinding(Object bindingComponent, View root, int localFieldCount, TextView consultImageText, TextView consultPhone, ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, ImageView ivBack, MagicIndicator magicIndicator, LinearLayout orderLl, RelativeLayout rl1, RelativeLayout rl2, RelativeLayout rl3, RelativeLayout rl4, TextView tvHint1, TextView tvHint2, CustomViewPager vpContent) {
        super(bindingComponent, root, localFieldCount);
        this.consultImageText = consultImageText;
        this.consultPhone = consultPhone;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.ivBack = ivBack;
        this.magicIndicator = magicIndicator;
        this.orderLl = orderLl;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.rl3 = rl3;
        this.rl4 = rl4;
        this.tvHint1 = tvHint1;
        this.tvHint2 = tvHint2;
        this.vpContent = vpContent;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new tree is not added
     * to it.
     */
    public static ActivityMyOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityMyOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_order, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent (null, false), so the caller has to attach the returned root view
     * itself.
     */
    public static ActivityMyOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyOrderBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityMyOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_order, null, false, bindingComponent);
    }

    /**
     * Use this for a view tree already inflated from activity_my_order. The cast assumes the
     * library hands back a binding for that layout.
     */
    public static ActivityMyOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyOrderBinding bind(View view, Object bindingComponent) {
        return (ActivityMyOrderBinding)bind(bindingComponent, view, R.layout.activity_my_order);
    }
}
