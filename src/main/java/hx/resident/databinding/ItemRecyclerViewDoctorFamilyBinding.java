/*
 * Exposes the four text views of the doctor family item layout as public final fields, and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_recycler_view_doctor_family, and those return the concrete subclass. The overloads
 * without a component argument fill it in from DataBindingUtil.getDefaultComponent. Nothing here
 * writes text, so callers set the fields' contents themselves after a factory returns.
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
 * View references of R.layout.item_recycler_view_doctor_family, one final field per view with an id.
 */
public abstract class ItemRecyclerViewDoctorFamilyBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRealPrice;

    /**
     * Subclasses pass in views they have already found in the inflated tree. The fields are final,
     * so one binding keeps the same four views for its whole life.
     */
    protected ItemRecyclerViewDoctorFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvContent, TextView tvName, TextView tvPrice, TextView tvRealPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvRealPrice = tvRealPrice;
    }

    /**
     * Pass the list as root with attachToRoot false to get a row for an adapter. LayoutInflater
     * then builds the row's layout params from that parent without adding the row to it.
     */
    @NonNull
    public static ItemRecyclerViewDoctorFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewDoctorFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecyclerViewDoctorFamilyBinding>inflateInternal(inflater, R.layout.item_recycler_view_doctor_family, root, attachToRoot, component);
    }
    /**
     * No parent is given here, so LayoutInflater has nothing to build layout params from, and the
     * layout_ attributes on the layout's root element are dropped.
     */
    @NonNull
    public static ItemRecyclerViewDoctorFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewDoctorFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemRecyclerViewDoctorFamilyBinding>inflateInternal(inflater, R.layout.item_recycler_view_doctor_family, null, false, component);
    }
    /**
     * The view must be the root of a copy of this layout, because the lookup is keyed by
     * R.layout.item_recycler_view_doctor_family.
     */
    public static ItemRecyclerViewDoctorFamilyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewDoctorFamilyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRecyclerViewDoctorFamilyBinding)bind(component, view, R.layout.item_recycler_view_doctor_family);
    }
}
