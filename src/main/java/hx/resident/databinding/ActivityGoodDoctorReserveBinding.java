/*
 * Exposes the ten views with ids in R.layout.activity_good_doctor_reserve as final fields, with
 * static inflate and bind calls that return a binding for that layout. Every inflate overload goes
 * to inflateInternal with this layout id, and the bind overloads wrap a view that is already
 * inflated. A subclass supplies the views through the protected constructor, which stores each one
 * in the field of the same name.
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
 * View references of R.layout.activity_good_doctor_reserve, one final field per view with an id.
 */
public abstract class ActivityGoodDoctorReserveBinding extends ViewDataBinding {
    /**
     * Non-null for the life of the binding: each field is assigned once in the constructor.
     */
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llList;
    @NonNull
    public final LinearLayout llRetry;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvDoctors;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvRetry;
    @NonNull
    public final TextView tvSubmit;

    /**
     * The view parameters come in field order, and a subclass must pass them in that order. The
     * two LinearLayouts share a type, as do the five TextViews, so swapping two of them would
     * still compile.
     */
    protected ActivityGoodDoctorReserveBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, LinearLayout llList, LinearLayout llRetry,
        SmartRefreshLayout refreshLayout, RecyclerView rvDoctors, TextView tvCancel,
        TextView tvEmpty, TextView tvHint, TextView tvRetry, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.llList = llList;
        this.llRetry = llRetry;
        this.refreshLayout = refreshLayout;
        this.rvDoctors = rvDoctors;
        this.tvCancel = tvCancel;
        this.tvEmpty = tvEmpty;
        this.tvHint = tvHint;
        this.tvRetry = tvRetry;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static ActivityGoodDoctorReserveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGoodDoctorReserveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false only uses root for layout
        // params.
        return ViewDataBinding.<ActivityGoodDoctorReserveBinding>inflateInternal(inflater, R.layout.activity_good_doctor_reserve, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGoodDoctorReserveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGoodDoctorReserveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the root view is returned detached.
        return ViewDataBinding.<ActivityGoodDoctorReserveBinding>inflateInternal(inflater, R.layout.activity_good_doctor_reserve, null, false, component);
    }
    public static ActivityGoodDoctorReserveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGoodDoctorReserveBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library match the view to this layout's binding; the result is
        // cast to this type.
        return (ActivityGoodDoctorReserveBinding)bind(component, view, R.layout.activity_good_doctor_reserve);
    }
}
