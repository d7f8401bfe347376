/*
 * Declares typed fields for the department info item layout, plus static factories that create
 * them. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.item_recycler_view_department_info. Every bind overload reaches ViewDataBinding.bind
 * with that id. The concrete binding is cast to this type on return. Overloads lacking a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated variants that take it explicitly.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import hx.resident.R;
import hx.resident.view.EllipsisTextView;

/**
 * View references of R.layout.item_recycler_view_department_info, one final field per view with an id.
 */
public abstract class ItemRecyclerViewDepartmentInfoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * Points at the view with id R.id.root, which is an inner view; the outermost layout is held
     * by the subclass.
     */
    @NonNull
    public final TextView tvDetails;
    /**
     * Typed as the project's EllipsisTextView rather than TextView, so callers can use its own
     * methods without a cast. The layout must declare that class for this id.
     */
    @NonNull
    public final EllipsisTextView tvInfo;
    @NonNull
    public final TextView tvName;

    /**
     * Parameters are root, tvDetails, tvInfo, tvName. The subclass fills them from slots 1, 4, 3
     * and 2.
     */
    protected ItemRecyclerViewDepartmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout root, TextView tvDetails, EllipsisTextView tvInfo, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.tvDetails = tvDetails;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemRecyclerViewDepartmentInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the view is added to root, and the binding still refers to the
        // inflated layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewDepartmentInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecyclerViewDepartmentInfoBinding>inflateInternal(inflater, R.layout.item_recycler_view_department_info, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewDepartmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewDepartmentInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent, attachToRoot false: the view is returned detached and no parent layout
        // params are applied.
        return ViewDataBinding.<ItemRecyclerViewDepartmentInfoBinding>inflateInternal(inflater, R.layout.item_recycler_view_department_info, null, false, component);
    }
    public static ItemRecyclerViewDepartmentInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewDepartmentInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for views inflated from the department info layout.
        return (ItemRecyclerViewDepartmentInfoBinding)bind(component, view, R.layout.item_recycler_view_department_info);
    }
}
