/*
 * Holds typed references to the five views with ids in R.layout.activity_good_doctor_list and
 * offers the static entry points that produce such a binding. Every inflate overload ends in
 * inflateInternal with this layout id, and both bind overloads ask the library to bind a view that
 * is already inflated. A subclass fills these fields through the protected constructor.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hx.resident.R;

/**
 * View references of R.layout.activity_good_doctor_list, one final field per view with an id.
 */
public abstract class ActivityGoodDoctorListBinding extends ViewDataBinding {
    /**
     * Final and non-null once constructed; each field is assigned only in the constructor.
     */
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvDoctors;
    @NonNull
    public final TextView tvSubmit;

    /**
     * _localFieldCount tells the base class how many observable fields to track; the view
     * arguments arrive in the same order as the fields.
     */
    protected ActivityGoodDoctorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, LinearLayout llList, SmartRefreshLayout refreshLayout,
        RecyclerView rvDoctors, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.llList = llList;
        this.refreshLayout = refreshLayout;
        this.rvDoctors = rvDoctors;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static ActivityGoodDoctorListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGoodDoctorListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<ActivityGoodDoctorListBinding>inflateInternal(inflater, R.layout.activity_good_doctor_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGoodDoctorListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGoodDoctorListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return ViewDataBinding.<ActivityGoodDoctorListBinding>inflateInternal(inflater, R.layout.activity_good_doctor_list, null, false, component);
    }
    public static ActivityGoodDoctorListBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; no new views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGoodDoctorListBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the library can pick the binding for this layout, then casts the
        // result to this type.
        return (ActivityGoodDoctorListBinding)bind(component, view, R.layout.activity_good_doctor_list);
    }
}
