/*
 * Holds the four id-bearing views of the activity_login_select layout as public final fields. It
 * offers static inflate and bind entry points. The overloads without a component argument look up
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * pass R.layout.activity_login_select to the base class, which returns the concrete binding.
 * Subclasses fill the fields once, through the protected constructor.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.activity_login_select, one final field per view with an id.
 */
public abstract class ActivityLoginSelectBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvPrivate;
    @NonNull
    public final TextView tvRegister;

    /**
     * The parameters are ordered by field name, not by the layout's id order. Callers must pass
     * the views in this order.
     */
    protected ActivityLoginSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, TextView tvLogin, TextView tvPrivate, TextView tvRegister) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvLogin = tvLogin;
        this.tvPrivate = tvPrivate;
        this.tvRegister = tvRegister;
    }

    /**
     * Forwards with the default component. attachToRoot decides whether the new tree joins root or
     * only takes layout parameters from it.
     */
    @NonNull
    public static ActivityLoginSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id chooses which binding class inflateInternal produces.
        return ViewDataBinding.<ActivityLoginSelectBinding>inflateInternal(inflater, R.layout.activity_login_select, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the XML layout parameters of the root element are dropped.
        return ViewDataBinding.<ActivityLoginSelectBinding>inflateInternal(inflater, R.layout.activity_login_select, null, false, component);
    }
    /**
     * Binds a view that was inflated already, using the default component.
     */
    public static ActivityLoginSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of activity_login_select.
        return (ActivityLoginSelectBinding)bind(component, view, R.layout.activity_login_select);
    }
}
