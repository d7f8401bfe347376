/*
 * Exposes the refresh layout and rvList recycler view of the fragment_family_doctor_list layout,
 * together with static factories to inflate that layout or attach to an existing tree from it.
 * Every path ends in the ViewDataBinding base class, which creates the concrete binding and feeds
 * the two views into the protected constructor, so the fields are set once and never change
 * afterwards.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hx.resident.R;

/**
 * View references of R.layout.fragment_family_doctor_list, one final field per view with an id.
 */
public abstract class FragmentFamilyDoctorListBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvList;

    /**
     * Parameter order, refresh layout then list, must match the order the subclass passes its
     * bindings array slots.
     */
    protected FragmentFamilyDoctorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SmartRefreshLayout refreshLayout, RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
    }

    @NonNull
    public static FragmentFamilyDoctorListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Substitutes DataBindingUtil's default component, which may be null if the app never set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFamilyDoctorListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot only matters when root is non-null, as with LayoutInflater itself.
        return ViewDataBinding.<FragmentFamilyDoctorListBinding>inflateInternal(inflater, R.layout.fragment_family_doctor_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFamilyDoctorListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFamilyDoctorListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent yields a detached tree whose root layout params are not resolved
        // against a container.
        return ViewDataBinding.<FragmentFamilyDoctorListBinding>inflateInternal(inflater, R.layout.fragment_family_doctor_list, null, false, component);
    }
    public static FragmentFamilyDoctorListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFamilyDoctorListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_family_doctor_list inflation for the cast to
        // hold.
        return (FragmentFamilyDoctorListBinding)bind(component, view, R.layout.fragment_family_doctor_list);
    }
}
