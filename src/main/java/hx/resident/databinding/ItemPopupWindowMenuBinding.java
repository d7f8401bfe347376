/*
 * Abstract binding for item_popup_window_menu that exposes two LinearLayout entries, llHome and
 * llMessage, and a plain View, vHint, as public final fields. A subclass constructor assigns those
 * fields once. Instances come either from the inflate overloads, which create the layout and
 * binding together, or from bind, which wraps a view already inflated from it. Each path calls
 * into the library with R.layout.item_popup_window_menu. Overloads without a component use
 * DataBindingUtil's default component.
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

import hx.resident.R;

/**
 * View references of R.layout.item_popup_window_menu, one final field per view with an id.
 */
public abstract class ItemPopupWindowMenuBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llHome;
    @NonNull
    public final LinearLayout llMessage;
    /**
     * Typed only as View, so this field accepts whatever view type the layout uses for vHint.
     */
    @NonNull
    public final View vHint;

    /**
     * A subclass must pass llHome, llMessage and vHint in this order, cast to these types.
     */
    protected ItemPopupWindowMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llHome, LinearLayout llMessage, View vHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llHome = llHome;
        this.llMessage = llMessage;
        this.vHint = vHint;
    }

    @NonNull
    public static ItemPopupWindowMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the app's registered default component, or null if none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPopupWindowMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated root to root. False uses root only for layout
        // parameters.
        return ViewDataBinding.<ItemPopupWindowMenuBinding>inflateInternal(inflater, R.layout.item_popup_window_menu, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPopupWindowMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPopupWindowMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is supplied, so the root has no container layout parameters.
        return ViewDataBinding.<ItemPopupWindowMenuBinding>inflateInternal(inflater, R.layout.item_popup_window_menu, null, false, component);
    }
    public static ItemPopupWindowMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPopupWindowMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The library returns a ViewDataBinding for the layout id, so the result is cast to this
        // type.
        return (ItemPopupWindowMenuBinding)bind(component, view, R.layout.item_popup_window_menu);
    }
}
