/*
 * Gives typed access to the views of R.layout.activity_forget_password and static ways to build
 * that access, either by inflating the layout or by wrapping a view that already exists. Each
 * route goes through ViewDataBinding with the same layout id and returns an instance whose eight
 * final fields were set once in the constructor. Two fields are plain View, so a subclass can
 * supply any view class for them.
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
 * Abstract; instances come from the factories below or from ActivityForgetPasswordBindingImpl.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
    /**
     * The three ImageView fields share a type, so their order in the constructor call decides
     * which widget each field points to.
     */
    @NonNull
    public final TextInputEditText etPhone;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivOk;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final View vPhoneLine;
    @NonNull
    public final View vPhoneLineSelete;

    /**
     * Parameters are alphabetical by field name; the first three go unchanged to the
     * ViewDataBinding constructor.
     */
    protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText etPhone, ImageView ivBack, ImageView ivClear, ImageView ivOk,
        LinearLayout linearLayout, TextView tvNext, View vPhoneLine, View vPhoneLineSelete) {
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

    /**
     * Fills in the default DataBindingComponent, which may be null, before delegating.
     */
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the tree is added to root; otherwise root, if not null, only provides
     * layout params.
     */
    @NonNull
    @Deprecated
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Fixed to no parent and no attach, which gives a detached tree.
        return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
    }
    /**
     * For a view already inflated from activity_forget_password, using the default component.
     */
    public static ActivityForgetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the superclass result to this layout's binding type.
        return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
    }
}
