/*
 * Exposes five TextViews of dialog_register_private: tv1, tv2, tv3, tvAgree and tvDisagree. It
 * also supplies static factories to inflate that layout or bind an inflated root. The inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout id, and the bind overloads end
 * in ViewDataBinding.bind. The library builds the concrete subclass from there. The binding holds
 * no data, so callers set text and click listeners on these fields themselves.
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
 * View references of R.layout.dialog_register_private, one final field per view with an id.
 */
public abstract class DialogRegisterPrivateBinding extends ViewDataBinding {
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView tvDisagree;

    /**
     * The parameter order is tv1, tv2, tv3, tvAgree, tvDisagree. Subclasses must match it exactly,
     * because every argument is a TextView and the compiler cannot catch a swap.
     */
    protected DialogRegisterPrivateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tv1, TextView tv2, TextView tv3, TextView tvAgree, TextView tvDisagree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvAgree = tvAgree;
        this.tvDisagree = tvDisagree;
    }

    @NonNull
    public static DialogRegisterPrivateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless one was
        // installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogRegisterPrivateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false only supplies layout params; the view stays
        // detached.
        return ViewDataBinding.<DialogRegisterPrivateBinding>inflateInternal(inflater, R.layout.dialog_register_private, root, attachToRoot, component);
    }
    @NonNull
    public static DialogRegisterPrivateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogRegisterPrivateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller attaches the returned root.
        return ViewDataBinding.<DialogRegisterPrivateBinding>inflateInternal(inflater, R.layout.dialog_register_private, null, false, component);
    }
    public static DialogRegisterPrivateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRegisterPrivateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only if the view is a dialog_register_private root.
        return (DialogRegisterPrivateBinding)bind(component, view, R.layout.dialog_register_private);
    }
}
