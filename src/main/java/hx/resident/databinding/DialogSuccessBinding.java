/*
 * Exposes the hint and enter text views of the dialog_success layout and the static factories that
 * inflate that layout or wrap a view tree already inflated from it. All paths go through the
 * ViewDataBinding base class, which builds the concrete subclass and passes the two views to the
 * protected constructor in a fixed order.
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
 * View references of R.layout.dialog_success, one final field per view with an id.
 */
public abstract class DialogSuccessBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvEnter;
    @NonNull
    public final TextView tvHint;

    /**
     * tvEnter must come before tvHint here, matching the order in which the subclass passes its
     * array slots.
     */
    protected DialogSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvEnter, TextView tvHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvEnter = tvEnter;
        this.tvHint = tvHint;
    }

    @NonNull
    public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, which may be null if none
        // was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Following LayoutInflater, the tree is added to root only when attachToRoot is true and
        // root is non-null.
        return ViewDataBinding.<DialogSuccessBinding>inflateInternal(inflater, R.layout.dialog_success, root, attachToRoot, component);
    }
    @NonNull
    public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means the dialog view is created detached, ready to be handed to a dialog
        // as its content.
        return ViewDataBinding.<DialogSuccessBinding>inflateInternal(inflater, R.layout.dialog_success, null, false, component);
    }
    public static DialogSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on the root of a dialog_success inflation; the cast assumes the base class
        // produced this binding type.
        return (DialogSuccessBinding)bind(component, view, R.layout.dialog_success);
    }
}
