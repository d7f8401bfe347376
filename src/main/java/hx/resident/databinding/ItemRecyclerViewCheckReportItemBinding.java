/*
 * Declares typed fields for the views of the check report item layout, plus static factories that
 * create them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_recycler_view_check_report_item. Every bind overload ends in ViewDataBinding.bind
 * with that same layout id. The concrete binding for the layout is created there and cast back to
 * this type. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants that take one
 * explicitly.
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
 * View references of R.layout.item_recycler_view_check_report_item, one final field per view with an id.
 */
public abstract class ItemRecyclerViewCheckReportItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRemarks;
    @NonNull
    public final TextView tvValue;

    /**
     * Each field is final and assigned once, here. Subclasses pass views in this parameter order
     * (tvName, tvRemarks, tvValue), which differs from their slot order. Supplying a slot to the
     * wrong position would silently swap two TextView fields.
     */
    protected ItemRecyclerViewCheckReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvName, TextView tvRemarks, TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvRemarks = tvRemarks;
        this.tvValue = tvValue;
    }

    @NonNull
    public static ItemRecyclerViewCheckReportItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. The returned binding
        // still points at the inflated layout, not at root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewCheckReportItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecyclerViewCheckReportItemBinding>inflateInternal(inflater, R.layout.item_recycler_view_check_report_item, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewCheckReportItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewCheckReportItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and attachToRoot is false. The view comes back detached, and its
        // layout params are not resolved against any parent.
        return ViewDataBinding.<ItemRecyclerViewCheckReportItemBinding>inflateInternal(inflater, R.layout.item_recycler_view_check_report_item, null, false, component);
    }
    public static ItemRecyclerViewCheckReportItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewCheckReportItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this same layout. A view from another layout
        // yields a different binding type or none.
        return (ItemRecyclerViewCheckReportItemBinding)bind(component, view, R.layout.item_recycler_view_check_report_item);
    }
}
