/*
 * Gives typed, final access to the four id-bearing views of the
 * item_recycler_view_hospital_family_docor_team layout, plus the static factories that create or
 * attach a binding for it. Each inflate overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent and forwards to the overload that takes one. That overload
 * calls inflateInternal with this layout's id. bind works the same way over a view that already
 * exists. The fields are assigned once in the constructor, so a subclass must supply every view,
 * already cast, when it is built.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.item_recycler_view_hospital_family_docor_team, one final field per view with an id.
 */
public abstract class ItemRecyclerViewHospitalFamilyDocorTeamBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView rvCommunity;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvName;

    /**
     * _localFieldCount is the number of observed fields the base class tracks; the subclass shown
     * passes 0, so nothing is observed.
     */
    protected ItemRecyclerViewHospitalFamilyDocorTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout root, RecyclerView rvCommunity, TextView tvCount, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.rvCommunity = rvCommunity;
        this.tvCount = tvCount;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemRecyclerViewHospitalFamilyDocorTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewHospitalFamilyDocorTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; when false, root only
        // supplies layout parameters for the new view.
        return ViewDataBinding.<ItemRecyclerViewHospitalFamilyDocorTeamBinding>inflateInternal(inflater, R.layout.item_recycler_view_hospital_family_docor_team, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewHospitalFamilyDocorTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewHospitalFamilyDocorTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The view is created with no parent and attachToRoot false, so the caller must add the
        // returned root to a container itself.
        return ViewDataBinding.<ItemRecyclerViewHospitalFamilyDocorTeamBinding>inflateInternal(inflater, R.layout.item_recycler_view_hospital_family_docor_team, null, false, component);
    }
    public static ItemRecyclerViewHospitalFamilyDocorTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewHospitalFamilyDocorTeamBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type, so the layout id passed here
        // must match the layout the view came from.
        return (ItemRecyclerViewHospitalFamilyDocorTeamBinding)bind(component, view, R.layout.item_recycler_view_hospital_family_docor_team);
    }
}
