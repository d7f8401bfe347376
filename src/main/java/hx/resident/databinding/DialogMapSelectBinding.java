/*
 * Holds the three TextView references of the dialog_map_select layout and offers static factories
 * that either inflate that layout or attach to a view that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind overload
 * ends in ViewDataBinding.bind. The data binding library therefore chooses and builds the concrete
 * subclass, and callers only ever hold this abstract type.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.dialog_map_select, one final field per view with an id.
 */
public abstract class DialogMapSelectBinding extends ViewDataBinding {
    @NonNull
    public final TextView mapBaidu;
    @NonNull
    public final TextView mapGaode;
    @NonNull
    public final TextView mapTengxun;

    /**
     * Only subclasses call this, after they have located the three views in the inflated tree. The
     * fields are final, so this is the single place they are set.
     */
    protected DialogMapSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView mapBaidu, TextView mapGaode, TextView mapTengxun) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapBaidu = mapBaidu;
        this.mapGaode = mapGaode;
        this.mapTengxun = mapTengxun;
    }

    @NonNull
    public static DialogMapSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent that DataBindingUtil holds. It is null unless
        // the app installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMapSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is false, the inflated root still receives layout
        // params from root but is not added to it.
        return ViewDataBinding.<DialogMapSelectBinding>inflateInternal(inflater, R.layout.dialog_map_select, root, attachToRoot, component);
    }
    @NonNull
    public static DialogMapSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMapSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false. The returned root is detached and has no
        // parent layout params, so the caller must add it to a window or container.
        return ViewDataBinding.<DialogMapSelectBinding>inflateInternal(inflater, R.layout.dialog_map_select, null, false, component);
    }
    public static DialogMapSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogMapSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the view is the root of a dialog_map_select layout.
        return (DialogMapSelectBinding)bind(component, view, R.layout.dialog_map_select);
    }
}
