/*
 * Declares non-null handles to the progress bar and message text of dialog_loading, together with
 * the static inflate and bind entry points for that layout. A concrete subclass fills the two
 * fields through the protected constructor. Overloads without a component forward to those that
 * use DataBindingUtil.getDefaultComponent().
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.dialog_loading, one final field per view with an id.
 */
public abstract class DialogLoadingBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvMessage;

    /**
     * progressBar comes before tvMessage in the arguments, and a subclass must cast its slots in
     * this order.
     */
    protected DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.tvMessage = tvMessage;
    }

    /**
     * With attachToRoot false, a non-null root still supplies layout parameters, but the caller
     * adds the view.
     */
    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; the component is passed
        // through untyped.
        return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, component);
    }
    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, leaving the view detached and without container layout
        // parameters.
        return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, null, false, component);
    }
    /**
     * The view should be the root view inflated from dialog_loading.
     */
    public static DialogLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the binding looked up by layout id to this type.
        return (DialogLoadingBinding)bind(component, view, R.layout.dialog_loading);
    }
}
