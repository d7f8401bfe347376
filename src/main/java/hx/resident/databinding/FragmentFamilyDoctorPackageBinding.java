/*
 * Gives typed access to the six id views of the fragment_family_doctor_package layout: the name,
 * money and content text views, two linear layouts and a list view. Static factories inflate that
 * layout or wrap a tree already inflated from it, and all of them delegate to the ViewDataBinding
 * base class. That class builds the concrete binding, which finds the views and passes them into
 * the protected constructor in the order declared there.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.fragment_family_doctor_package, one final field per view with an id.
 */
public abstract class FragmentFamilyDoctorPackageBinding extends ViewDataBinding {
    @NonNull
    public final TextView doctorContent;
    @NonNull
    public final LinearLayout doctorLl;
    @NonNull
    public final ListView doctorLv;
    @NonNull
    public final TextView doctorMoney;
    @NonNull
    public final TextView doctorName;
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * The six views arrive in the parameter order shown, which differs from the layout's slot
     * order; the subclass reorders its array to fit.
     */
    protected FragmentFamilyDoctorPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView doctorContent, LinearLayout doctorLl, ListView doctorLv, TextView doctorMoney,
        TextView doctorName, LinearLayout linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doctorContent = doctorContent;
        this.doctorLl = doctorLl;
        this.doctorLv = doctorLv;
        this.doctorMoney = doctorMoney;
        this.doctorName = doctorName;
        this.linearLayout = linearLayout;
    }

    @NonNull
    public static FragmentFamilyDoctorPackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFamilyDoctorPackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Following LayoutInflater, the new tree joins root only when attachToRoot is true and
        // root is non-null.
        return ViewDataBinding.<FragmentFamilyDoctorPackageBinding>inflateInternal(inflater, R.layout.fragment_family_doctor_package, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFamilyDoctorPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFamilyDoctorPackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Creates the tree with no parent and no attachment, leaving placement to the caller.
        return ViewDataBinding.<FragmentFamilyDoctorPackageBinding>inflateInternal(inflater, R.layout.fragment_family_doctor_package, null, false, component);
    }
    public static FragmentFamilyDoctorPackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFamilyDoctorPackageBinding bind(@NonNull View view, @Nullable Object component) {
        // Requires the root of a fragment_family_doctor_package inflation, because the cast
        // assumes the base class built this binding type.
        return (FragmentFamilyDoctorPackageBinding)bind(component, view, R.layout.fragment_family_doctor_package);
    }
}
