/*
 * Gives typed access to the views of the activity_health_manage_sugar layout and builds that
 * binding in two ways: by inflating the layout or by attaching to a view tree that is already
 * inflated. Every factory ends in the library's inflateInternal or bind with this one layout id.
 * The library then creates the concrete subclass, which fills the final fields from the view tree.
 * Callers read views through these fields and never look them up by id.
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
 * View references of R.layout.activity_health_manage_sugar, one final field per view with an id.
 */
public abstract class ActivityHealthManageSugarBinding extends ViewDataBinding {
    /**
     * Each field can be declared non-null because the subclass passes a view cast from its
     * bindings array. If the layout gives an id a different view type, that cast throws at
     * construction, so a null or mistyped field never gets here.
     */
    @NonNull
    public final TextView healthSuger;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout llSugar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView sugarChi;
    @NonNull
    public final RecyclerView sugarLv;
    @NonNull
    public final TextView sugarTime;
    @NonNull
    public final TextView sugarVel;

    /**
     * Parameters are sorted by field name, not by their position in the layout. Four of them are
     * TextView and two are LinearLayout, so swapping two of the same type still compiles but wires
     * the wrong view. The subclass must pass its arguments in exactly this order.
     */
    protected ActivityHealthManageSugarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView healthSuger, ImageView ivBack, LinearLayout linearLayout, LinearLayout llSugar,
        SmartRefreshLayout refreshLayout, TextView sugarChi, RecyclerView sugarLv,
        TextView sugarTime, TextView sugarVel) {
        // _localFieldCount sets how many observed objects the base class tracks. The subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.healthSuger = healthSuger;
        this.ivBack = ivBack;
        this.linearLayout = linearLayout;
        this.llSugar = llSugar;
        this.refreshLayout = refreshLayout;
        this.sugarChi = sugarChi;
        this.sugarLv = sugarLv;
        this.sugarTime = sugarTime;
        this.sugarVel = sugarVel;
    }

    @NonNull
    public static ActivityHealthManageSugarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which is null unless the app has set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHealthManageSugarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root. When it is false, root
        // only supplies layout parameters. Either way the returned binding belongs to the inflated
        // layout, not to root.
        return ViewDataBinding.<ActivityHealthManageSugarBinding>inflateInternal(inflater, R.layout.activity_health_manage_sugar, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHealthManageSugarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHealthManageSugarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent and no attach here. The caller must add getRoot() to a hierarchy
        // itself, and no parent layout parameters are applied.
        return ViewDataBinding.<ActivityHealthManageSugarBinding>inflateInternal(inflater, R.layout.activity_health_manage_sugar, null, false, component);
    }
    public static ActivityHealthManageSugarBinding bind(@NonNull View view) {
        // The view must come from activity_health_manage_sugar, because the layout id below tells
        // the library which binding class to build.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHealthManageSugarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the library chooses the binding class by the layout id passed
        // here.
        return (ActivityHealthManageSugarBinding)bind(component, view, R.layout.activity_health_manage_sugar);
    }
}
