/*
 * Abstract binding for item_recycler_view_check_item holding four TextViews. A subclass passes the
 * views to the protected constructor, which stores them in final fields. The static inflate and
 * bind overloads delegate to ViewDataBinding with this layout's id and the default DataBindingUtil
 * component when none is given.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.item_recycler_view_check_item, one final field per view with an id.
 */
public abstract class ItemRecyclerViewCheckItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSignPrice;
    @NonNull
    public final TextView tvUnit;

    /**
     * Parameters run tvName, tvPrice, tvSignPrice, tvUnit, which is alphabetical rather than the
     * order the views are numbered, so callers must pass them in this order.
     */
    protected ItemRecyclerViewCheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvName, TextView tvPrice, TextView tvSignPrice, TextView tvUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvSignPrice = tvSignPrice;
        this.tvUnit = tvUnit;
    }

    @NonNull
    public static ItemRecyclerViewCheckItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form is the non-deprecated entry point; it only adds the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewCheckItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root provides layout parameters and receives the view if attachToRoot is true, as
        // LayoutInflater does.
        return ViewDataBinding.<ItemRecyclerViewCheckItemBinding>inflateInternal(inflater, R.layout.item_recycler_view_check_item, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewCheckItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the view comes back detached and its top-level layout_* attributes are
        // not applied.
        return ViewDataBinding.<ItemRecyclerViewCheckItemBinding>inflateInternal(inflater, R.layout.item_recycler_view_check_item, null, false, component);
    }
    public static ItemRecyclerViewCheckItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewCheckItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must have been inflated from item_recycler_view_check_item for the cast to succeed.
        return (ItemRecyclerViewCheckItemBinding)bind(component, view, R.layout.item_recycler_view_check_item);
    }
}
