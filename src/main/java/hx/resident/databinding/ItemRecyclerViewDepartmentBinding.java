/*
 * Declares typed fields for the two identified views of the department item layout, plus static
 * factories that create them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_recycler_view_department. Every bind overload ends in ViewDataBinding.bind with
 * the same id. The concrete binding is cast to this type on return. Overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that take it.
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

/**
 * View references of R.layout.item_recycler_view_department, one final field per view with an id.
 */
public abstract class ItemRecyclerViewDepartmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvName;

    /**
     * The subclass passes the outermost LinearLayout as root and slot 1 as tvName. Each is
     * assigned once.
     */
    protected ItemRecyclerViewDepartmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout root, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemRecyclerViewDepartmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the view joins root, while the binding keeps pointing at the
        // inflated layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewDepartmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecyclerViewDepartmentBinding>inflateInternal(inflater, R.layout.item_recycler_view_department, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewDepartmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false give back a detached view with no parent layout
        // params.
        return ViewDataBinding.<ItemRecyclerViewDepartmentBinding>inflateInternal(inflater, R.layout.item_recycler_view_department, null, false, component);
    }
    public static ItemRecyclerViewDepartmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewDepartmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from the department item layout.
        return (ItemRecyclerViewDepartmentBinding)bind(component, view, R.layout.item_recycler_view_department);
    }
}
