/*
 * Gives typed access to the nine views with ids in the personal_verify layout: an input field, a
 * back image, a LinearLayout, four text views and two plain View elements. As in the other
 * bindings, the inflate and bind overloads differ only in whether a parent or a component is
 * supplied. Each ends in the base library with R.layout.personal_verify, and the subclass returned
 * has every final field set, so callers can use them at once.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.personal_verify, one final field per view with an id.
 */
public abstract class PersonalVerifyBinding extends ViewDataBinding {
    /**
     * Declared as the design library's TextInputEditText, so the layout must use that class for
     * this id or the subclass cast fails.
     */
    @NonNull
    public final TextInputEditText etCode;
    @NonNull
    public final ImageView ivBack;
    /**
     * This is the view whose id is linearLayout, not the layout's root, which the subclass keeps
     * separately.
     */
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView tv123;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView updataNumber;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vPhoneLine;
    @NonNull
    public final View vPhoneLineSelete;

    /**
     * Parameters are in field order, and a subclass must pass each view in this position. The two
     * View parameters accept any view type, so a swap between them would go unnoticed.
     */
    protected PersonalVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText etCode, ImageView ivBack, LinearLayout linearLayout, TextView tv123,
        TextView tvHint, TextView tvSecond, TextView updataNumber, View vPhoneLine,
        View vPhoneLineSelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.ivBack = ivBack;
        this.linearLayout = linearLayout;
        this.tv123 = tv123;
        this.tvHint = tvHint;
        this.tvSecond = tvSecond;
        this.updataNumber = updataNumber;
        this.vPhoneLine = vPhoneLine;
        this.vPhoneLineSelete = vPhoneLineSelete;
    }

    @NonNull
    public static PersonalVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PersonalVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent only lends layout parameters.
        return ViewDataBinding.<PersonalVerifyBinding>inflateInternal(inflater, R.layout.personal_verify, root, attachToRoot, component);
    }
    @NonNull
    public static PersonalVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PersonalVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent leaves the root detached and without parent layout parameters.
        return ViewDataBinding.<PersonalVerifyBinding>inflateInternal(inflater, R.layout.personal_verify, null, false, component);
    }
    public static PersonalVerifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PersonalVerifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a personal_verify inflation.
        return (PersonalVerifyBinding)bind(component, view, R.layout.personal_verify);
    }
}
