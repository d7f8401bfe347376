/*
 * Abstract binding for the item_health_sugar layout that exposes its seven views with ids as
 * public final fields. A subclass constructor fills those fields exactly once. Callers get an
 * instance in one of two ways: they inflate the layout through an inflate overload, or they attach
 * to an already inflated view with bind. Every path ends in a library call keyed by
 * R.layout.item_health_sugar. The non-deprecated overloads forward to the deprecated ones, passing
 * the default DataBindingComponent.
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
 * View references of R.layout.item_health_sugar, one final field per view with an id.
 */
public abstract class ItemHealthSugarBinding extends ViewDataBinding {
    @NonNull
    public final TextView change;
    /**
     * This is the LinearLayout whose id is R.id.root. It is not the layout's outermost view, which
     * the implementation keeps separately as a RelativeLayout.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout rowFG;
    @NonNull
    public final TextView sugarChi;
    @NonNull
    public final TextView sugarTime;
    @NonNull
    public final TextView sugarType;
    @NonNull
    public final TextView sugarVel;

    /**
     * Parameters are in alphabetical field order. A subclass must pass views cast to exactly these
     * types, in this order, or fields end up holding the wrong views.
     */
    protected ItemHealthSugarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView change, LinearLayout root, LinearLayout rowFG, TextView sugarChi,
        TextView sugarTime, TextView sugarType, TextView sugarVel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.change = change;
        this.root = root;
        this.rowFG = rowFG;
        this.sugarChi = sugarChi;
        this.sugarTime = sugarTime;
        this.sugarType = sugarType;
        this.sugarVel = sugarVel;
    }

    @NonNull
    public static ItemHealthSugarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component the app registered, or null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHealthSugarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new root is added to the given parent. With false, the
        // parent only supplies layout parameters.
        return ViewDataBinding.<ItemHealthSugarBinding>inflateInternal(inflater, R.layout.item_health_sugar, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHealthSugarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHealthSugarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root gets no container layout parameters until it is
        // added to one.
        return ViewDataBinding.<ItemHealthSugarBinding>inflateInternal(inflater, R.layout.item_health_sugar, null, false, component);
    }
    public static ItemHealthSugarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHealthSugarBinding bind(@NonNull View view, @Nullable Object component) {
        // The library call returns a plain ViewDataBinding, hence the cast. The view passed in
        // should be the root of an item_health_sugar layout.
        return (ItemHealthSugarBinding)bind(component, view, R.layout.item_health_sugar);
    }
}
