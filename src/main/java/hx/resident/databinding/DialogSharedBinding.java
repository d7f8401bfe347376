/*
 * Exposes the six text views of the dialog_shared layout as typed fields and offers static
 * factories that either inflate that layout or attach to a view tree that already came from it.
 * Every factory ends in the ViewDataBinding base class, which creates the concrete binding and
 * hands the located views to the protected constructor, so callers never construct this type
 * themselves.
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
 * View references of R.layout.dialog_shared, one final field per view with an id.
 */
public abstract class DialogSharedBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvQQ;
    @NonNull
    public final TextView tvQQZone;
    @NonNull
    public final TextView tvWx;
    @NonNull
    public final TextView tvWxCircle;

    /**
     * Receives views the subclass has already located; the order of the view parameters must match
     * the order in which the subclass reads its bindings array, or fields end up holding the wrong
     * view.
     */
    protected DialogSharedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvCancel, TextView tvCopy, TextView tvQQ, TextView tvQQZone, TextView tvWx,
        TextView tvWxCircle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvCopy = tvCopy;
        this.tvQQ = tvQQ;
        this.tvQQZone = tvQQZone;
        this.tvWx = tvWx;
        this.tvWxCircle = tvWxCircle;
    }

    @NonNull
    public static DialogSharedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent registered with DataBindingUtil, which
        // may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSharedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed on to inflateInternal exactly as given; following
        // LayoutInflater, attachToRoot only has effect when root is non-null.
        return ViewDataBinding.<DialogSharedBinding>inflateInternal(inflater, R.layout.dialog_shared, root, attachToRoot, component);
    }
    @NonNull
    public static DialogSharedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSharedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the result is never attached and the root element's layout
        // params are not resolved against a container.
        return ViewDataBinding.<DialogSharedBinding>inflateInternal(inflater, R.layout.dialog_shared, null, false, component);
    }
    public static DialogSharedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSharedBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a dialog_shared inflation, since the cast relies on the
        // base class returning the binding made for that layout.
        return (DialogSharedBinding)bind(component, view, R.layout.dialog_shared);
    }
}
