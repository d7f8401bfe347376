/*
 * Typed view holder for a family layout with one refresh container and three RecyclerViews, stored
 * as public final fields. The static inflate and bind methods create the instance. Each inflate
 * overload ends in inflateInternal with R.layout.fragment_my_family_public, and the two-argument
 * forms fall back to DataBindingUtil.getDefaultComponent(). The fields are set once in the
 * constructor and are never reassigned.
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
 * View references of R.layout.fragment_my_family_public, one final field per view with an id.
 */
public abstract class FragmentMyFamilyPublicBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rv1;
    @NonNull
    public final RecyclerView rv2;
    @NonNull
    public final RecyclerView rv3;

    /**
     * Receives the views already found and cast by a subclass. _localFieldCount is how many
     * observed fields the base class tracks; the subclass passes 0.
     */
    protected FragmentMyFamilyPublicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SmartRefreshLayout refreshLayout, RecyclerView rv1, RecyclerView rv2, RecyclerView rv3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rv1 = rv1;
        this.rv2 = rv2;
        this.rv3 = rv3;
    }

    @NonNull
    public static FragmentMyFamilyPublicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. attachToRoot decides whether the new tree is added
        // to root or root only lends layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyFamilyPublicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload: the component is passed untyped straight into inflateInternal.
        return ViewDataBinding.<FragmentMyFamilyPublicBinding>inflateInternal(inflater, R.layout.fragment_my_family_public, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMyFamilyPublicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller adds the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyFamilyPublicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null and false, so the tree is neither attached nor given parent layout params.
        return ViewDataBinding.<FragmentMyFamilyPublicBinding>inflateInternal(inflater, R.layout.fragment_my_family_public, null, false, component);
    }
    public static FragmentMyFamilyPublicBinding bind(@NonNull View view) {
        // Binds a tree already inflated from this layout rather than creating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyFamilyPublicBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the view came from R.layout.fragment_my_family_public.
        return (FragmentMyFamilyPublicBinding)bind(component, view, R.layout.fragment_my_family_public);
    }
}
