/*
 * Holds final references to seven views with ids in R.layout.item_health_pressure: five TextViews
 * and two LinearLayouts. Static factories either inflate that layout or bind a view already
 * inflated from it. Inflation goes through ViewDataBinding.inflateInternal with the fixed layout
 * id. Binding goes through ViewDataBinding.bind. In both cases DataBindingUtil's default component
 * is used when none is passed.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.item_health_pressure, one final field per view with an id.
 */
public abstract class ItemHealthPressureBinding extends ViewDataBinding {
    @NonNull
    public final TextView change;
    @NonNull
    public final TextView pressurePass;
    @NonNull
    public final TextView pressureTime;
    @NonNull
    public final TextView pressureType;
    @NonNull
    public final TextView pressureXinlv;
    /**
     * A LinearLayout inside the item, distinct from the binding's top view returned by getRoot.
     * The ViewGroup parameter named root in inflate is the parent, not this view.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout rowFG;

    /**
     * The seven views arrive in alphabetical field order. A subclass must pass them in this order
     * so that each view lands in the field of its own type and name.
     */
    protected ItemHealthPressureBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView change, TextView pressurePass, TextView pressureTime, TextView pressureType,
        TextView pressureXinlv, LinearLayout root, LinearLayout rowFG) {
        super(_bindingComponent, _root, _localFieldCount);
        this.change = change;
        this.pressurePass = pressurePass;
        this.pressureTime = pressureTime;
        this.pressureType = pressureType;
        this.pressureXinlv = pressureXinlv;
        this.root = root;
        this.rowFG = rowFG;
    }

    @NonNull
    public static ItemHealthPressureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The usual adapter call: the parent supplies layout parameters, and attachToRoot is
        // normally false when a list adds the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHealthPressureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the item is added to root right away, and the binding still
        // refers to the inflated item.
        return ViewDataBinding.<ItemHealthPressureBinding>inflateInternal(inflater, R.layout.item_health_pressure, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHealthPressureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHealthPressureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and no attachment, so parent-dependent layout attributes on the outer view
        // are not applied.
        return ViewDataBinding.<ItemHealthPressureBinding>inflateInternal(inflater, R.layout.item_health_pressure, null, false, component);
    }
    public static ItemHealthPressureBinding bind(@NonNull View view) {
        // Looks up or creates the binding for a view inflated from item_health_pressure, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHealthPressureBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views from item_health_pressure; a view from another layout
        // yields a different binding type.
        return (ItemHealthPressureBinding)bind(component, view, R.layout.item_health_pressure);
    }
}
