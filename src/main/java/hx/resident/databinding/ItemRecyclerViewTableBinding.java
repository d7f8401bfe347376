/*
 * Gives typed access to the single RecyclerView of the item_recycler_view_table layout, and the
 * static factories for it. inflate and bind without a component argument use
 * DataBindingUtil.getDefaultComponent and forward to the deprecated overloads. Those overloads
 * call inflateInternal, or bind, with R.layout.item_recycler_view_table. The Impl subclass takes
 * rvTable from slot 0, so this RecyclerView is the layout's root view.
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

import hx.resident.R;

/**
 * View references of R.layout.item_recycler_view_table, one final field per view with an id.
 */
public abstract class ItemRecyclerViewTableBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvTable;

    /**
     * The field is final and set only here, so the subclass must pass the RecyclerView at
     * construction.
     */
    protected ItemRecyclerViewTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvTable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTable = rvTable;
    }

    @NonNull
    public static ItemRecyclerViewTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; when false, root only shapes
        // its layout parameters.
        return ViewDataBinding.<ItemRecyclerViewTableBinding>inflateInternal(inflater, R.layout.item_recycler_view_table, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false, so the caller adds the returned RecyclerView to a
        // container itself.
        return ViewDataBinding.<ItemRecyclerViewTableBinding>inflateInternal(inflater, R.layout.item_recycler_view_table, null, false, component);
    }
    public static ItemRecyclerViewTableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewTableBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRecyclerViewTableBinding)bind(component, view, R.layout.item_recycler_view_table);
    }
}
