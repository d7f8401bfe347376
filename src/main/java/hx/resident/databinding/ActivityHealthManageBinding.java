/*
 * Exposes the eight views with ids in R.layout.activity_health_manage as final fields and provides
 * static inflate and bind entry points for that layout. Both inflate overloads without a component
 * add DataBindingUtil's default component and fall through to inflateInternal. bind(View) does the
 * same for an existing view. The protected constructor is the only place the fields get their
 * views.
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
 * View references of R.layout.activity_health_manage, one final field per view with an id.
 */
public abstract class ActivityHealthManageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView auditLv;
    /**
     * Backed by the view with id health_weight; the snake_case id becomes this camelCase name.
     */
    @NonNull
    public final TextView healthWeight;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout llWeight;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView weightTime;
    @NonNull
    public final TextView weightTv;

    /**
     * Parameter order matches the field order, which is not the slot order: auditLv is first here
     * but comes from slot 7.
     */
    protected ActivityHealthManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView auditLv, TextView healthWeight, ImageView ivBack, LinearLayout linearLayout,
        LinearLayout llWeight, SmartRefreshLayout refreshLayout, TextView weightTime,
        TextView weightTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.auditLv = auditLv;
        this.healthWeight = healthWeight;
        this.ivBack = ivBack;
        this.linearLayout = linearLayout;
        this.llWeight = llWeight;
        this.refreshLayout = refreshLayout;
        this.weightTime = weightTime;
        this.weightTv = weightTv;
    }

    @NonNull
    public static ActivityHealthManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need no component of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHealthManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // params.
        return ViewDataBinding.<ActivityHealthManageBinding>inflateInternal(inflater, R.layout.activity_health_manage, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHealthManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHealthManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with neither a parent nor attachment.
        return ViewDataBinding.<ActivityHealthManageBinding>inflateInternal(inflater, R.layout.activity_health_manage, null, false, component);
    }
    public static ActivityHealthManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHealthManageBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the library can select the binding for this layout, then casts.
        return (ActivityHealthManageBinding)bind(component, view, R.layout.activity_health_manage);
    }
}
