/*
 * Gives typed access to the five views of item_layout_community_more: two LinearLayouts, two
 * RecyclerViews and a hint TextView. The static inflate and bind factories resolve that layout id
 * through ViewDataBinding and cast the result to this type. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and delegate. A concrete subclass
 * supplies the views to the protected constructor.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import hx.resident.R;

/**
 * The fields are public and final, and each is assigned once from the matching constructor
 * argument. The parameter order therefore fixes which view lands in which field.
 */
public abstract class ItemLayoutCommunityMoreBinding extends ViewDataBinding {
    public final LinearLayout llCommunity;
    public final LinearLayout root;
    public final RecyclerView rvCommunity;
    public final RecyclerView rvStation;
    public final TextView tvHint;
    protected ItemLayoutCommunityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llCommunity, LinearLayout root, RecyclerView rvCommunity, RecyclerView rvStation, TextView tvHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llCommunity = llCommunity;
        this.root = root;
        this.rvCommunity = rvCommunity;
        this.rvStation = rvStation;
        this.tvHint = tvHint;
    }
    public static ItemLayoutCommunityMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLayoutCommunityMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast expects ViewDataBinding to map this layout id to a binding of this type.
        // Anything else throws ClassCastException.
        return (ItemLayoutCommunityMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_layout_community_more, root, attachToRoot, bindingComponent);
    }
    public static ItemLayoutCommunityMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLayoutCommunityMoreBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated root detached and without
        // parent layout params.
        return (ItemLayoutCommunityMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_layout_community_more, null, false, bindingComponent);
    }
    public static ItemLayoutCommunityMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLayoutCommunityMoreBinding bind(View view, Object bindingComponent) {
        // Binds to a view that is already inflated. The layout id selects which binding
        // ViewDataBinding must produce for it.
        return (ItemLayoutCommunityMoreBinding)bind(bindingComponent, view, R.layout.item_layout_community_more);
    }
}
