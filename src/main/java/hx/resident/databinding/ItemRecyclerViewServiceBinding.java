/*
 * Exposes the single RecyclerView rvTable from the item_recycler_view_service layout. It creates
 * the binding either by inflating that layout or by binding a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which hand the work to ViewDataBinding.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hx.resident.R;

public abstract class ItemRecyclerViewServiceBinding extends ViewDataBinding {
    /**
     * Set once by the subclass constructor, which receives rvTable from slot 0, the top view
     * itself.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView rvTable;
    protected ItemRecyclerViewServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView rvTable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTable = rvTable;
    }
    @NonNull
    public static ItemRecyclerViewServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ItemRecyclerViewServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRecyclerViewServiceBinding)ViewDataBinding.<ItemRecyclerViewServiceBinding>inflateInternal(inflater, R.layout.item_recycler_view_service, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ItemRecyclerViewServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRecyclerViewServiceBinding)ViewDataBinding.<ItemRecyclerViewServiceBinding>inflateInternal(inflater, R.layout.item_recycler_view_service, null, false, component);
    }
    @NonNull
    public static ItemRecyclerViewServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ItemRecyclerViewServiceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRecyclerViewServiceBinding)bind(component, view, R.layout.item_recycler_view_service);
    }
}
