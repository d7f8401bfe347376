/*
 * Holds the three TextViews tvName, tvTime and tvType of the item_recycler_view_service_item
 * layout. It creates the binding by inflating that layout or by binding a view inflated from it.
 * Each non-deprecated overload fills in DataBindingUtil.getDefaultComponent() and delegates to a
 * deprecated overload. That overload calls into ViewDataBinding, which builds and returns the
 * concrete subclass.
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

public abstract class ItemRecyclerViewServiceItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvType;
    /**
     * Arguments follow the field order tvName, tvTime, tvType, and the subclass passes slots 1, 2
     * and 3 in that order.
     */
    protected ItemRecyclerViewServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvName, android.widget.TextView tvTime, android.widget.TextView tvType
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }
    @NonNull
    public static ItemRecyclerViewServiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ItemRecyclerViewServiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRecyclerViewServiceItemBinding)ViewDataBinding.<ItemRecyclerViewServiceItemBinding>inflateInternal(inflater, R.layout.item_recycler_view_service_item, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ItemRecyclerViewServiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRecyclerViewServiceItemBinding)ViewDataBinding.<ItemRecyclerViewServiceItemBinding>inflateInternal(inflater, R.layout.item_recycler_view_service_item, null, false, component);
    }
    @NonNull
    public static ItemRecyclerViewServiceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ItemRecyclerViewServiceItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRecyclerViewServiceItemBinding)bind(component, view, R.layout.item_recycler_view_service_item);
    }
}
