/*
 * Gives typed, final access to the four TextViews of the item_recycler_view_table_item layout, and
 * the static factories that inflate or attach it. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent and delegate to the deprecated overloads. Those
 * overloads call inflateInternal, or bind, with R.layout.item_recycler_view_table_item. Each field
 * is set once in the constructor, so a subclass must provide all four views when it is built.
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
 * View references of R.layout.item_recycler_view_table_item, one final field per view with an id.
 */
public abstract class ItemRecyclerViewTableItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAm;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvPm;
    @NonNull
    public final TextView tvWeek;

    /**
     * All four parameters are TextViews in alphabetical order, tvAm, tvDate, tvPm, tvWeek;
     * swapping two in a subclass call compiles but routes text to the wrong column.
     */
    protected ItemRecyclerViewTableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvAm, TextView tvDate, TextView tvPm, TextView tvWeek) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAm = tvAm;
        this.tvDate = tvDate;
        this.tvPm = tvPm;
        this.tvWeek = tvWeek;
    }

    @NonNull
    public static ItemRecyclerViewTableItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewTableItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; when false, root only supplies layout
        // parameters.
        return ViewDataBinding.<ItemRecyclerViewTableItemBinding>inflateInternal(inflater, R.layout.item_recycler_view_table_item, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewTableItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewTableItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the returned root must be attached by the caller.
        return ViewDataBinding.<ItemRecyclerViewTableItemBinding>inflateInternal(inflater, R.layout.item_recycler_view_table_item, null, false, component);
    }
    public static ItemRecyclerViewTableItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewTableItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on ViewDataBinding.bind returning a binding for this layout id, so the
        // view must come from this layout.
        return (ItemRecyclerViewTableItemBinding)bind(component, view, R.layout.item_recycler_view_table_item);
    }
}
