/*
 * Gives typed access to the views of the item_layout_community layout: a root LinearLayout, a
 * RecyclerView and a hint TextView. The static inflate and bind factories resolve that layout id
 * through ViewDataBinding and cast the result to this type. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() and delegate to the forms that take one. A
 * concrete subclass supplies the view references to the protected constructor.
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
 * Callers hold this abstract type and reach the views through public final fields. Each field is
 * set once in the constructor.
 */
public abstract class ItemLayoutCommunityBinding extends ViewDataBinding {
    public final LinearLayout root;
    public final RecyclerView rvCommunity;
    public final TextView tvHint;
    protected ItemLayoutCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root, RecyclerView rvCommunity, TextView tvHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.rvCommunity = rvCommunity;
        this.tvHint = tvHint;
    }
    public static ItemLayoutCommunityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLayoutCommunityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast expects ViewDataBinding to return a binding of this type for this layout id.
        // Any other type would throw ClassCastException here.
        return (ItemLayoutCommunityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_layout_community, root, attachToRoot, bindingComponent);
    }
    public static ItemLayoutCommunityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLayoutCommunityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the returned root view is
        // detached and has no parent layout params.
        return (ItemLayoutCommunityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_layout_community, null, false, bindingComponent);
    }
    public static ItemLayoutCommunityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLayoutCommunityBinding bind(View view, Object bindingComponent) {
        // Wraps a view that is already inflated instead of inflating a new one. The layout id
        // tells ViewDataBinding which binding the view must belong to.
        return (ItemLayoutCommunityBinding)bind(bindingComponent, view, R.layout.item_layout_community);
    }
}
