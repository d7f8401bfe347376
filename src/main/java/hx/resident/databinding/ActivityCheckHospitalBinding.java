/*
 * Exposes the back button, the SmartRefreshLayout and the RecyclerView of
 * R.layout.activity_check_hospital as final fields. The static inflate overloads hand this layout
 * id, with the default or given component, to inflateInternal; bind turns an already inflated root
 * into a binding. Whatever subclass is built calls the protected constructor once with the views
 * found in the tree.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hx.resident.R;

/**
 * View references of R.layout.activity_check_hospital, one final field per view with an id.
 */
public abstract class ActivityCheckHospitalBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    /**
     * Typed as SmartRefreshLayout, so that library's API is reachable without a cast.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * The list has no adapter or layout manager from this binding; callers set both before rows
     * appear.
     */
    @NonNull
    public final RecyclerView rvHospital;

    /**
     * The three views are passed in alphabetical field order (ivBack, refreshLayout, rvHospital).
     * A subclass must pass them in this order, or the assignments swap or the casts fail.
     */
    protected ActivityCheckHospitalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, SmartRefreshLayout refreshLayout, RecyclerView rvHospital) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.refreshLayout = refreshLayout;
        this.rvHospital = rvHospital;
    }

    @NonNull
    public static ActivityCheckHospitalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component; root and attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckHospitalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes both the layout to inflate and the binding type to return.
        return ViewDataBinding.<ActivityCheckHospitalBinding>inflateInternal(inflater, R.layout.activity_check_hospital, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCheckHospitalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving attachment to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckHospitalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // null and false give an inflation with no parent and no attachment.
        return ViewDataBinding.<ActivityCheckHospitalBinding>inflateInternal(inflater, R.layout.activity_check_hospital, null, false, component);
    }
    /**
     * view should be the root of an activity_check_hospital tree, since the result is cast to
     * ActivityCheckHospitalBinding.
     */
    public static ActivityCheckHospitalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCheckHospitalBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCheckHospitalBinding)bind(component, view, R.layout.activity_check_hospital);
    }
}
