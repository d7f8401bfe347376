/*
 * Holds the three id-bearing views of the consult-select layout, a back button and two text views,
 * as public final fields. Its static inflate and bind methods turn this layout's resource id into
 * an instance through ViewDataBinding, using the default component when none is given.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.activity_consult_select, one final field per view with an id.
 */
public abstract class ActivityConsultSelectBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final TextView tvImageConsult;
    @NonNull
    public final TextView tvPhoneConsult;

    /**
     * Stores the views exactly as passed; the subclass decides which mapped view becomes which
     * field.
     */
    protected ActivityConsultSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton ibBack, TextView tvImageConsult, TextView tvPhoneConsult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.tvImageConsult = tvImageConsult;
        this.tvPhoneConsult = tvPhoneConsult;
    }

    @NonNull
    public static ActivityConsultSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component form of the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityConsultSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through, so when attachToRoot is false the root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityConsultSelectBinding>inflateInternal(inflater, R.layout.activity_consult_select, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityConsultSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityConsultSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and no attachment, the returned root is detached.
        return ViewDataBinding.<ActivityConsultSelectBinding>inflateInternal(inflater, R.layout.activity_consult_select, null, false, component);
    }
    public static ActivityConsultSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityConsultSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the binding found for the view to this type.
        return (ActivityConsultSelectBinding)bind(component, view, R.layout.activity_consult_select);
    }
}
