/*
 * Gives typed, final access to the eight views with ids in
 * R.layout.activity_health_manage_pressure, plus static ways to inflate or bind that layout. All
 * inflate overloads reach inflateInternal with this layout id, adding DataBindingUtil's default
 * component when none is given. The bind overloads wrap a view that is already inflated. A
 * subclass hands the views to the protected constructor, which assigns each field exactly once.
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
 * View references of R.layout.activity_health_manage_pressure, one final field per view with an id.
 */
public abstract class ActivityHealthManagePressureBinding extends ViewDataBinding {
    @NonNull
    public final TextView healthPressure;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RecyclerView pressureLv;
    @NonNull
    public final TextView pressurePass;
    @NonNull
    public final TextView pressureTime;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * This field is the child view with id root, not the binding's root view from getRoot(); the
     * inflate parameters named root are unrelated ViewGroups.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * View parameters follow field order. The three TextViews share a type, as do the two
     * LinearLayouts, so swapping them would still compile.
     */
    protected ActivityHealthManagePressureBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView healthPressure, ImageView ivBack, LinearLayout linearLayout,
        RecyclerView pressureLv, TextView pressurePass, TextView pressureTime,
        SmartRefreshLayout refreshLayout, LinearLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.healthPressure = healthPressure;
        this.ivBack = ivBack;
        this.linearLayout = linearLayout;
        this.pressureLv = pressureLv;
        this.pressurePass = pressurePass;
        this.pressureTime = pressureTime;
        this.refreshLayout = refreshLayout;
        this.root = root;
    }

    @NonNull
    public static ActivityHealthManagePressureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHealthManagePressureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or only takes layout
        // params from it.
        return ViewDataBinding.<ActivityHealthManagePressureBinding>inflateInternal(inflater, R.layout.activity_health_manage_pressure, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHealthManagePressureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHealthManagePressureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Detached inflate: no parent and no attachment.
        return ViewDataBinding.<ActivityHealthManagePressureBinding>inflateInternal(inflater, R.layout.activity_health_manage_pressure, null, false, component);
    }
    public static ActivityHealthManagePressureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHealthManagePressureBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick this layout's binding; the result is cast.
        return (ActivityHealthManagePressureBinding)bind(component, view, R.layout.activity_health_manage_pressure);
    }
}
