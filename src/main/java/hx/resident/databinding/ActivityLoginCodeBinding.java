/*
 * Holds typed references to the views of the activity_login_code layout and creates or attaches
 * bindings for it. The inflate and bind overloads without a component fetch DataBindingUtil's
 * default component and forward to the deprecated overloads. Those overloads pass the layout id to
 * the base class, which builds the concrete binding. A subclass supplies every view through the
 * protected constructor, and the fields never change afterward.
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
 * View references of R.layout.activity_login_code, one final field per view with an id.
 */
public abstract class ActivityLoginCodeBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText etPhone;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final RelativeLayout linearLayout;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final View vPhoneLine;
    @NonNull
    public final View vPhoneLineSelete;

    /**
     * The views arrive already found and cast by the subclass, in the parameter order shown. The
     * int goes straight to the base class as the number of observed local fields.
     */
    protected ActivityLoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText etPhone, ImageView ivBack, ImageView ivClear, RelativeLayout linearLayout,
        TextView tvNext, View vPhoneLine, View vPhoneLineSelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.linearLayout = linearLayout;
        this.tvNext = tvNext;
        this.vPhoneLine = vPhoneLine;
        this.vPhoneLineSelete = vPhoneLineSelete;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters. When it is true, the
     * inflated tree is also added under root.
     */
    @NonNull
    public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument types the binding that inflateInternal returns for
        // R.layout.activity_login_code.
        return ViewDataBinding.<ActivityLoginCodeBinding>inflateInternal(inflater, R.layout.activity_login_code, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned root view is not attached anywhere.
     */
    @NonNull
    public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Because the parent is null, the layout_ attributes on the layout's root element are not
        // applied.
        return ViewDataBinding.<ActivityLoginCodeBinding>inflateInternal(inflater, R.layout.activity_login_code, null, false, component);
    }
    /**
     * Wraps a view tree that already exists instead of inflating a new one.
     */
    public static ActivityLoginCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having come from activity_login_code, since the base bind
        // is keyed by that layout id.
        return (ActivityLoginCodeBinding)bind(component, view, R.layout.activity_login_code);
    }
}
