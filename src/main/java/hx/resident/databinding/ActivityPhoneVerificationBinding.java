/*
 * Holds typed references to the eight identified views of the phone-verification layout: a code
 * input, a back image, a RelativeLayout container, three TextViews and two plain Views. Static
 * inflate overloads create R.layout.activity_phone_verification with its binding, and bind
 * overloads wrap a view that is already inflated. The component-free versions pass
 * DataBindingUtil.getDefaultComponent() to the deprecated versions that take a component. The
 * fields are set once by the protected constructor.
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
 * View references of R.layout.activity_phone_verification, one final field per view with an id.
 */
public abstract class ActivityPhoneVerificationBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText etCode;
    @NonNull
    public final ImageView ivBack;
    /**
     * Typed as RelativeLayout despite the field name, so code using it must treat it as a
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout linearLayout;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvSecond;
    /**
     * vPhoneLine and vPhoneLineSelete are typed as plain View, so only View methods are available
     * on them without casting.
     */
    @NonNull
    public final View vPhoneLine;
    @NonNull
    public final View vPhoneLineSelete;

    /**
     * Parameters are in alphabetical field order. tvHint, tvNext and tvSecond share a type, as do
     * the two View parameters, so swapping within either group compiles but mixes up the fields.
     */
    protected ActivityPhoneVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText etCode, ImageView ivBack, RelativeLayout linearLayout, TextView tvHint,
        TextView tvNext, TextView tvSecond, View vPhoneLine, View vPhoneLineSelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.ivBack = ivBack;
        this.linearLayout = linearLayout;
        this.tvHint = tvHint;
        this.tvNext = tvNext;
        this.tvSecond = tvSecond;
        this.vPhoneLine = vPhoneLine;
        this.vPhoneLineSelete = vPhoneLineSelete;
    }

    @NonNull
    public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. In that case no parent layout params apply and attachToRoot is
        // ignored.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPhoneVerificationBinding>inflateInternal(inflater, R.layout.activity_phone_verification, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, so the caller must add the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityPhoneVerificationBinding>inflateInternal(inflater, R.layout.activity_phone_verification, null, false, component);
    }
    public static ActivityPhoneVerificationBinding bind(@NonNull View view) {
        // Binds an existing view of this layout rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPhoneVerificationBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base result, which holds because the layout id chooses this binding type.
        return (ActivityPhoneVerificationBinding)bind(component, view, R.layout.activity_phone_verification);
    }
}
