/*
 * Declares non-null handles to the close and enter text views of dialog_login_invalid and the
 * static inflate and bind entry points for that layout. inflate overloads create the views, and
 * bind overloads wrap an existing root view. Overloads without a component forward to those that
 * take DataBindingUtil.getDefaultComponent().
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
 * View references of R.layout.dialog_login_invalid, one final field per view with an id.
 */
public abstract class DialogLoginInvalidBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvEnter;

    /**
     * tvClose comes before tvEnter, and a subclass must supply its casts in this order.
     */
    protected DialogLoginInvalidBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvClose, TextView tvEnter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvClose = tvClose;
        this.tvEnter = tvEnter;
    }

    /**
     * With attachToRoot false, a non-null root still supplies layout parameters, but the caller
     * attaches the view.
     */
    @NonNull
    public static DialogLoginInvalidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLoginInvalidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns its binding; the component passes
        // through untyped.
        return ViewDataBinding.<DialogLoginInvalidBinding>inflateInternal(inflater, R.layout.dialog_login_invalid, root, attachToRoot, component);
    }
    @NonNull
    public static DialogLoginInvalidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLoginInvalidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is used, so the view is detached, as a dialog content view needs.
        return ViewDataBinding.<DialogLoginInvalidBinding>inflateInternal(inflater, R.layout.dialog_login_invalid, null, false, component);
    }
    /**
     * The view should be the root view inflated from dialog_login_invalid.
     */
    public static DialogLoginInvalidBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogLoginInvalidBinding bind(@NonNull View view, @Nullable Object component) {
        // The general binding for this layout id is narrowed by the cast.
        return (DialogLoginInvalidBinding)bind(component, view, R.layout.dialog_login_invalid);
    }
}
