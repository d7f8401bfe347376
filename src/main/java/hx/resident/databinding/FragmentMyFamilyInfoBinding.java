/*
 * Typed view holder for the family-member info layout. It exposes the refresh container, a
 * LinearLayout and nine TextViews as public final fields, set once by a subclass constructor.
 * Callers get an instance through the static inflate or bind methods. Every inflate variant ends
 * in inflateInternal with R.layout.fragment_my_family_info, and the variants without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The fields are final and non-null, so they
 * stay valid for the binding's whole life and need no lookups after creation.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hx.resident.R;

/**
 * View references of R.layout.fragment_my_family_info, one final field per view with an id.
 */
public abstract class FragmentMyFamilyInfoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvCommunity;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvHelp;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvSign;
    @NonNull
    public final TextView tvUserID;

    /**
     * Takes the views in field-name order, not layout order, so the subclass must reorder them
     * from its bindings array. _localFieldCount is the number of observed fields; the subclass
     * passes 0.
     */
    protected FragmentMyFamilyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout linearLayout, SmartRefreshLayout refreshLayout, TextView tvAge,
        TextView tvCommunity, TextView tvDelete, TextView tvHelp, TextView tvName, TextView tvPhone,
        TextView tvSex, TextView tvSign, TextView tvUserID) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.refreshLayout = refreshLayout;
        this.tvAge = tvAge;
        this.tvCommunity = tvCommunity;
        this.tvDelete = tvDelete;
        this.tvHelp = tvHelp;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvSex = tvSex;
        this.tvSign = tvSign;
        this.tvUserID = tvUserID;
    }

    @NonNull
    public static FragmentMyFamilyInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true the new tree is added to root. With
        // false, root only supplies layout params, and null gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyFamilyInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload that passes the component through untyped; the public overloads
        // funnel into it.
        return ViewDataBinding.<FragmentMyFamilyInfoBinding>inflateInternal(inflater, R.layout.fragment_my_family_info, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMyFamilyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyFamilyInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMyFamilyInfoBinding>inflateInternal(inflater, R.layout.fragment_my_family_info, null, false, component);
    }
    public static FragmentMyFamilyInfoBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout instead of inflating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyFamilyInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from R.layout.fragment_my_family_info,
        // since that layout id picks the binding class.
        return (FragmentMyFamilyInfoBinding)bind(component, view, R.layout.fragment_my_family_info);
    }
}
