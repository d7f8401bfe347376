/*
 * Gives typed access to the views of the activity_login layout: two TextInputEditText fields, back
 * and clear images, three TextViews, a container and four plain Views. All the static factories
 * pass R.layout.activity_login to the library's inflateInternal or bind. The library returns a
 * concrete subclass that fills the final fields in its constructor, so each field refers to one
 * fixed view for the life of the binding.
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
 * View references of R.layout.activity_login, one final field per view with an id.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Non-null because a subclass must supply every view through the constructor below. A null
     * would only reach here if a subclass passed one.
     */
    @NonNull
    public final TextInputEditText etPhone;
    @NonNull
    public final TextInputEditText etPwd;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClear;
    /**
     * Declared as RelativeLayout despite its name, so code using it gets RelativeLayout methods
     * and layout parameters.
     */
    @NonNull
    public final RelativeLayout linearLayout;
    @NonNull
    public final TextView tvForget;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvLoginCode;
    /**
     * The four line fields are typed only as View, so only View methods can be used on them
     * without a cast.
     */
    @NonNull
    public final View vPhoneLine;
    @NonNull
    public final View vPhoneLineSelete;
    @NonNull
    public final View vPwdLine;
    @NonNull
    public final View vPwdLineSelete;

    /**
     * The order is by field name. Two TextInputEditText, two ImageView, three TextView and four
     * View parameters share types, so a subclass that passes them out of this order compiles but
     * wires the wrong views.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText etPhone, TextInputEditText etPwd, ImageView ivBack, ImageView ivClear,
        RelativeLayout linearLayout, TextView tvForget, TextView tvLogin, TextView tvLoginCode,
        View vPhoneLine, View vPhoneLineSelete, View vPwdLine, View vPwdLineSelete) {
        // The local field count tells the base class how many observed objects to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.linearLayout = linearLayout;
        this.tvForget = tvForget;
        this.tvLogin = tvLogin;
        this.tvLoginCode = tvLoginCode;
        this.vPhoneLine = vPhoneLine;
        this.vPhoneLineSelete = vPhoneLineSelete;
        this.vPwdLine = vPwdLine;
        this.vPwdLineSelete = vPwdLineSelete;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards DataBindingUtil's default component, which is null unless the app sets one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // supplies layout parameters. The returned binding is for the inflated layout either way.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Variant with no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates unattached with no parent. The caller must add getRoot() to the screen itself.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }
    public static ActivityLoginBinding bind(@NonNull View view) {
        // Expects a view inflated from activity_login, since the layout id decides which binding
        // class is built.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the binding class comes from the layout id passed here.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
