/*
 * Gives typed access to the views of the activity_help_family layout, including a ViewPager, a
 * SmartRefreshLayout and an indicator row. The static inflate and bind overloads all end in one
 * library call with R.layout.activity_help_family. The library returns the concrete subclass,
 * whose constructor fills every final field once. Since the fields are final, the view set is
 * fixed for the life of the binding.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hx.resident.R;

/**
 * View references of R.layout.activity_help_family, one final field per view with an id.
 */
public abstract class ActivityHelpFamilyBinding extends ViewDataBinding {
    /**
     * Non-null because the subclass always passes a view cast from its bindings array. A layout
     * that gave this id another type would fail that cast during construction.
     */
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final LinearLayout llIndicator;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvCheck;
    @NonNull
    public final TextView tvConsult;
    @NonNull
    public final TextView tvOutpatient;
    @NonNull
    public final TextView tvfollow;
    @NonNull
    public final ViewPager vpFamily;

    /**
     * The order is by field name, and "tvfollow" sorts after "tvOutpatient" because the comparison
     * is case-sensitive. Four parameters are TextView, so the subclass must keep this exact order
     * or the text views get crossed without any compile error.
     */
    protected ActivityHelpFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton ibBack, LinearLayout llIndicator, SmartRefreshLayout refreshLayout,
        TextView tvCheck, TextView tvConsult, TextView tvOutpatient, TextView tvfollow,
        ViewPager vpFamily) {
        // The local field count sets how many observed objects the base class tracks. The subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.llIndicator = llIndicator;
        this.refreshLayout = refreshLayout;
        this.tvCheck = tvCheck;
        this.tvConsult = tvConsult;
        this.tvOutpatient = tvOutpatient;
        this.tvfollow = tvfollow;
        this.vpFamily = vpFamily;
    }

    @NonNull
    public static ActivityHelpFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which stays null unless the app installs
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHelpFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the new layout becomes a child of root. If it is false, root
        // only provides layout parameters. The binding returned is for the inflated layout either
        // way.
        return ViewDataBinding.<ActivityHelpFamilyBinding>inflateInternal(inflater, R.layout.activity_help_family, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHelpFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHelpFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent. The caller must attach getRoot() to a hierarchy itself.
        return ViewDataBinding.<ActivityHelpFamilyBinding>inflateInternal(inflater, R.layout.activity_help_family, null, false, component);
    }
    public static ActivityHelpFamilyBinding bind(@NonNull View view) {
        // The view must have been inflated from activity_help_family, since that layout id picks
        // the binding class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHelpFamilyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is sound because the library chooses the class from the layout id given here.
        return (ActivityHelpFamilyBinding)bind(component, view, R.layout.activity_help_family);
    }
}
