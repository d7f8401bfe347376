/*
 * Abstract binding for item_recycler_view_check_hospital with seven view fields: two
 * LinearLayouts, llSign and root, and five TextViews. It only stores references that a subclass
 * passes in. Its inflate and bind overloads delegate to ViewDataBinding helpers with this layout's
 * id, using DataBindingUtil.getDefaultComponent() when no component is supplied.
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
 * View references of R.layout.item_recycler_view_check_hospital, one final field per view with an id.
 */
public abstract class ItemRecyclerViewCheckHospitalBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llSign;
    /**
     * This field named root is a LinearLayout child found by R.id.root. It is distinct from the
     * View passed as _root and from the ViewGroup parent named root in the inflate methods.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvGo;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvReserve;

    /**
     * Parameters follow alphabetical field order, llSign first and tvReserve last, and a subclass
     * must line its array slots up with that order.
     */
    protected ItemRecyclerViewCheckHospitalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llSign, LinearLayout root, TextView tvAddress, TextView tvAll, TextView tvGo,
        TextView tvName, TextView tvReserve) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSign = llSign;
        this.root = root;
        this.tvAddress = tvAddress;
        this.tvAll = tvAll;
        this.tvGo = tvGo;
        this.tvName = tvName;
        this.tvReserve = tvReserve;
    }

    @NonNull
    public static ItemRecyclerViewCheckHospitalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Here root is the parent ViewGroup used for layout parameters, not the root field of the
        // binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewCheckHospitalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecyclerViewCheckHospitalBinding>inflateInternal(inflater, R.layout.item_recycler_view_check_hospital, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewCheckHospitalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewCheckHospitalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false return a detached view whose top-level layout_* attributes are
        // not applied.
        return ViewDataBinding.<ItemRecyclerViewCheckHospitalBinding>inflateInternal(inflater, R.layout.item_recycler_view_check_hospital, null, false, component);
    }
    public static ItemRecyclerViewCheckHospitalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewCheckHospitalBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from this layout.
        return (ItemRecyclerViewCheckHospitalBinding)bind(component, view, R.layout.item_recycler_view_check_hospital);
    }
}
