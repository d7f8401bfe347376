/*
 * Gives typed access to the eight views of item_layout_options_more: a root LinearLayout, an
 * ObservableScrollView, three RecyclerViews and three TextViews. The static inflate and bind
 * factories resolve that layout id through ViewDataBinding and cast the result to this type. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() and
 * delegate. A concrete subclass passes the views to the protected constructor, which stores each
 * one in a public final field.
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
import hx.resident.view.ObservableScrollView;

/**
 * The constructor parameters run root, rvOnline, rvTitle, rvType, svOptions, tvEnter, tvHint and
 * tvReset. A subclass must pass its views in exactly that order, because each is assigned straight
 * to its field.
 */
public abstract class ItemLayoutOptionsMoreBinding extends ViewDataBinding {
    public final LinearLayout root;
    public final RecyclerView rvOnline;
    public final RecyclerView rvTitle;
    public final RecyclerView rvType;
    public final ObservableScrollView svOptions;
    public final TextView tvEnter;
    public final TextView tvHint;
    public final TextView tvReset;
    protected ItemLayoutOptionsMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root, RecyclerView rvOnline, RecyclerView rvTitle, RecyclerView rvType, ObservableScrollView svOptions, TextView tvEnter, TextView tvHint, TextView tvReset) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.rvOnline = rvOnline;
        this.rvTitle = rvTitle;
        this.rvType = rvType;
        this.svOptions = svOptions;
        this.tvEnter = tvEnter;
        this.tvHint = tvHint;
        this.tvReset = tvReset;
    }
    public static ItemLayoutOptionsMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLayoutOptionsMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The returned binding is cast to this type. A binding of another type for this layout id
        // throws ClassCastException.
        return (ItemLayoutOptionsMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_layout_options_more, root, attachToRoot, bindingComponent);
    }
    public static ItemLayoutOptionsMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLayoutOptionsMoreBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates without a parent and with attachToRoot false, so the root is not added to any
        // view group.
        return (ItemLayoutOptionsMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_layout_options_more, null, false, bindingComponent);
    }
    public static ItemLayoutOptionsMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLayoutOptionsMoreBinding bind(View view, Object bindingComponent) {
        // Wraps a view that is already inflated instead of creating one. The layout id tells
        // ViewDataBinding which binding the view belongs to.
        return (ItemLayoutOptionsMoreBinding)bind(bindingComponent, view, R.layout.item_layout_options_more);
    }
}
