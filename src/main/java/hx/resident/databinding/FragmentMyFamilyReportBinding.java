/*
 * Typed view holder for the family report layout. It exposes a ListView and its SmartRefreshLayout
 * container as public final fields, filled once by a subclass constructor. The static methods are
 * the entry points. inflate builds a new tree through inflateInternal with
 * R.layout.fragment_my_family_report, and bind wraps an existing one. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hx.resident.R;

/**
 * View references of R.layout.fragment_my_family_report, one final field per view with an id.
 */
public abstract class FragmentMyFamilyReportBinding extends ViewDataBinding {
    @NonNull
    public final ListView idLv;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Parameters come in field-name order, idLv before refreshLayout, whatever their slot numbers
     * in the subclass.
     */
    protected FragmentMyFamilyReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ListView idLv, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idLv = idLv;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentMyFamilyReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component overload. With attachToRoot false the root ViewGroup only provides
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyFamilyReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated form that forwards the untyped component unchanged.
        return ViewDataBinding.<FragmentMyFamilyReportBinding>inflateInternal(inflater, R.layout.fragment_my_family_report, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMyFamilyReportBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, not attached: the caller must place the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyFamilyReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root and false attachToRoot mean the tree gets no parent layout params.
        return ViewDataBinding.<FragmentMyFamilyReportBinding>inflateInternal(inflater, R.layout.fragment_my_family_report, null, false, component);
    }
    public static FragmentMyFamilyReportBinding bind(@NonNull View view) {
        // Wraps an already inflated tree from this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyFamilyReportBinding bind(@NonNull View view, @Nullable Object component) {
        // The downcast assumes the view was inflated from R.layout.fragment_my_family_report.
        return (FragmentMyFamilyReportBinding)bind(component, view, R.layout.fragment_my_family_report);
    }
}
