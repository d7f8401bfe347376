/*
 * Exposes the TextView tvStation from the item_recycler_view_station layout. It creates the
 * binding either by inflating that layout or by binding a view already inflated from it. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones, which call into ViewDataBinding.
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

public abstract class ItemRecyclerViewStationBinding extends ViewDataBinding {
    /**
     * tvStation is the top view of the layout, received from slot 0 by the subclass constructor.
     */
    @NonNull
    public final android.widget.TextView tvStation;
    protected ItemRecyclerViewStationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvStation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStation = tvStation;
    }
    @NonNull
    public static ItemRecyclerViewStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ItemRecyclerViewStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRecyclerViewStationBinding)ViewDataBinding.<ItemRecyclerViewStationBinding>inflateInternal(inflater, R.layout.item_recycler_view_station, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ItemRecyclerViewStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRecyclerViewStationBinding)ViewDataBinding.<ItemRecyclerViewStationBinding>inflateInternal(inflater, R.layout.item_recycler_view_station, null, false, component);
    }
    @NonNull
    public static ItemRecyclerViewStationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ItemRecyclerViewStationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRecyclerViewStationBinding)bind(component, view, R.layout.item_recycler_view_station);
    }
}
