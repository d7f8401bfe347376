/*
 * Gives typed access to the nine views of item_my_consult: two ImageViews, a RelativeLayout, a
 * LinearLayout and five TextViews. The static inflate and bind factories resolve that layout id
 * through ViewDataBinding and cast the result to this type. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() and delegate. The root view has no field
 * here, since the constructor receives only the nine inner views from a concrete subclass.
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

/**
 * Each public final field is set once from the constructor argument in the same position. The
 * parameters are ordered change, consultIv, consultName, consultRl, consultStatic, consultTime,
 * doctorName, doctorType, rowFG.
 */
public abstract class ItemMyConsultBinding extends ViewDataBinding {
    public final ImageView change;
    public final ImageView consultIv;
    public final TextView consultName;
    public final RelativeLayout consultRl;
    public final TextView consultStatic;
    public final TextView consultTime;
    public final TextView doctorName;
    public final TextView doctorType;
    public final LinearLayout rowFG;
    protected ItemMyConsultBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView change, ImageView consultIv, TextView consultName, RelativeLayout consultRl, TextView consultStatic, TextView consultTime, TextView doctorName, TextView doctorType, LinearLayout rowFG) {
        super(_bindingComponent, _root, _localFieldCount);
        this.change = change;
        this.consultIv = consultIv;
        this.consultName = consultName;
        this.consultRl = consultRl;
        this.consultStatic = consultStatic;
        this.consultTime = consultTime;
        this.doctorName = doctorName;
        this.doctorType = doctorType;
        this.rowFG = rowFG;
    }
    public static ItemMyConsultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyConsultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Casts the binding found for this layout id to this type. A different binding type throws
        // ClassCastException.
        return (ItemMyConsultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_my_consult, root, attachToRoot, bindingComponent);
    }
    public static ItemMyConsultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyConsultBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root stays detached.
        return (ItemMyConsultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_my_consult, null, false, bindingComponent);
    }
    public static ItemMyConsultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyConsultBinding bind(View view, Object bindingComponent) {
        // Looks up the binding for a view that is already inflated, checked against this layout
        // id.
        return (ItemMyConsultBinding)bind(bindingComponent, view, R.layout.item_my_consult);
    }
}
