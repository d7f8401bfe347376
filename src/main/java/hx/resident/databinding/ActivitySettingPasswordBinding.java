/*
 * Holds the views of R.layout.activity_setting_password as public final fields and offers static
 * ways to get an instance. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and both bind overloads end in the library's bind with the same id. The shorter
 * overloads fill in DataBindingUtil's default component before delegating. The constructor only
 * stores the views a subclass hands it, so that subclass decides which view goes into which field.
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
 * View references of R.layout.activity_setting_password, one final field per view with an id.
 */
public abstract class ActivitySettingPasswordBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText etPwd;
    @NonNull
    public final TextInputEditText etPwdAgain;
    @NonNull
    public final ImageView ivBack;
    /**
     * Declared as a RelativeLayout, so any cast of the view with this id must use that type.
     */
    @NonNull
    public final RelativeLayout linearLayout;
    @NonNull
    public final TextView tvEnter;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters follow the fields in alphabetical order, so a subclass must pass each view at the
     * matching position. _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivitySettingPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText etPwd, TextInputEditText etPwdAgain, ImageView ivBack,
        RelativeLayout linearLayout, TextView tvEnter, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPwd = etPwd;
        this.etPwdAgain = etPwdAgain;
        this.ivBack = ivBack;
        this.linearLayout = linearLayout;
        this.tvEnter = tvEnter;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set on DataBindingUtil, or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params, and the new view is not added
        // to it.
        return ViewDataBinding.<ActivitySettingPasswordBinding>inflateInternal(inflater, R.layout.activity_setting_password, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the layout's root view gets no parent layout params.
        return ViewDataBinding.<ActivitySettingPasswordBinding>inflateInternal(inflater, R.layout.activity_setting_password, null, false, component);
    }
    public static ActivitySettingPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of this layout.
        return (ActivitySettingPasswordBinding)bind(component, view, R.layout.activity_setting_password);
    }
}
