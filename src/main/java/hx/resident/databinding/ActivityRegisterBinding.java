/*
 * Gives typed access to the views of the register layout: a phone TextInputEditText, three
 * ImageViews, a next TextView, a RelativeLayout container and two plain Views. All eight are final
 * fields marked non-null and set once by the subclass constructor, so each id must exist in the
 * layout. Instances come from inflate, which creates the tree, or from bind, which wraps a tree
 * already inflated. The overloads without a component pass DataBindingUtil's default component to
 * the overloads that name R.layout.activity_register.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.activity_register, one final field per view with an id.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText etPhone;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivOk;
    @NonNull
    public final RelativeLayout linearLayout;
    @NonNull
    public final TextView tvNext;
    /**
     * Typed only as View, so callers can change things like visibility or background but nothing
     * widget-specific.
     */
    @NonNull
    public final View vPhoneLine;
    @NonNull
    public final View vPhoneLineSelete;

    /**
     * Parameters run in alphabetical order of field name. ivBack, ivClear and ivOk share a type,
     * so a subclass that passes them in the wrong slots still compiles and wires the wrong icons.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText etPhone, ImageView ivBack, ImageView ivClear, ImageView ivOk,
        RelativeLayout linearLayout, TextView tvNext, View vPhoneLine, View vPhoneLineSelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivOk = ivOk;
        this.linearLayout = linearLayout;
        this.tvNext = tvNext;
        this.vPhoneLine = vPhoneLine;
        this.vPhoneLineSelete = vPhoneLineSelete;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root may be null and only
        // supplies layout parameters for the top element.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach; the caller must place the returned root
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding the library returns for this view is
        // of another type.
        return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
    }
}
