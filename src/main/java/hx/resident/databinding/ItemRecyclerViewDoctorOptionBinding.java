/*
 * Exposes the single tvName text view of the doctor option item layout, and provides static
 * factories that inflate R.layout.item_recycler_view_doctor_option or wrap an existing view of it.
 * Each inflate overload either reaches ViewDataBinding.inflateInternal directly or first fills in
 * DataBindingUtil.getDefaultComponent. The bind overloads cast the parent's lookup result to this
 * type.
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
 * View references of R.layout.item_recycler_view_doctor_option, one final field per view with an id.
 */
public abstract class ItemRecyclerViewDoctorOptionBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    /**
     * Subclasses hand over the tvName view they found. The field is final, so it cannot be swapped
     * after construction.
     */
    protected ItemRecyclerViewDoctorOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    /**
     * Give the parent list as root with attachToRoot false to get an unattached row whose layout
     * params come from that parent.
     */
    @NonNull
    public static ItemRecyclerViewDoctorOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewDoctorOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecyclerViewDoctorOptionBinding>inflateInternal(inflater, R.layout.item_recycler_view_doctor_option, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the layout_ attributes on the layout's
     * root element are not applied.
     */
    @NonNull
    public static ItemRecyclerViewDoctorOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewDoctorOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemRecyclerViewDoctorOptionBinding>inflateInternal(inflater, R.layout.item_recycler_view_doctor_option, null, false, component);
    }
    /**
     * The view passed in must be the root of a view inflated from
     * R.layout.item_recycler_view_doctor_option, because the lookup is keyed by that id.
     */
    public static ItemRecyclerViewDoctorOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewDoctorOptionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRecyclerViewDoctorOptionBinding)bind(component, view, R.layout.item_recycler_view_doctor_option);
    }
}
