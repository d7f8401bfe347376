/*
 * Gives typed access to the fourteen views of item_order. These are TextViews, ImageViews and
 * LinearLayouts, plus a CircleImageView from the de.hdodenhof library and a StarBar. The static
 * inflate and bind factories resolve that layout id through ViewDataBinding and cast the result to
 * this type. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate. A concrete subclass passes the views into
 * the protected constructor, which stores each one in a public final field.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import hx.resident.R;
import hx.resident.view.StarBar;

/**
 * The root view has no field of its own. Only the fourteen inner views are exposed, and each is
 * set once.
 */
public abstract class ItemOrderBinding extends ViewDataBinding {
    public final ImageView change;
    public final TextView fAddress;
    public final TextView fAge;
    public final TextView fSex;
    public final TextView fTime;
    public final TextView familyName;
    public final TextView orderAnew;
    public final LinearLayout orderLl;
    public final ImageView orderSubmit;
    public final CircleImageView profileImage;
    public final LinearLayout rowFG;
    public final StarBar starBard;
    public final TextView stayEvaluate;
    public final TextView submitAt;
    /**
     * The parameters follow the field order, from change through submitAt. A subclass must pass
     * its views in exactly this sequence, since each argument is assigned directly to the field of
     * the same name.
     */
    protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView change, TextView fAddress, TextView fAge, TextView fSex, TextView fTime, TextView familyName, TextView orderAnew, LinearLayout orderLl, ImageView orderSubmit, CircleImageView profileImage, LinearLayout rowFG, StarBar starBard, TextView stayEvaluate, TextView submitAt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.change = change;
        this.fAddress = fAddress;
        this.fAge = fAge;
        this.fSex = fSex;
        this.fTime = fTime;
        this.familyName = familyName;
        this.orderAnew = orderAnew;
        this.orderLl = orderLl;
        this.orderSubmit = orderSubmit;
        this.profileImage = profileImage;
        this.rowFG = rowFG;
        this.starBard = starBard;
        this.stayEvaluate = stayEvaluate;
        this.submitAt = submitAt;
    }
    public static ItemOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so that callers need only the inflater, the parent and
        // the attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast to this type expects the binding for this layout id to be of this type. Any
        // other type throws ClassCastException.
        return (ItemOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order, root, attachToRoot, bindingComponent);
    }
    public static ItemOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOrderBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, returning a detached root without parent
        // layout params.
        return (ItemOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order, null, false, bindingComponent);
    }
    public static ItemOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOrderBinding bind(View view, Object bindingComponent) {
        // Binds to a view that is already inflated instead of inflating. The layout id names the
        // binding that ViewDataBinding must find for the view.
        return (ItemOrderBinding)bind(bindingComponent, view, R.layout.item_order);
    }
}
