/*
 * Exposes five views of the dynamic item layout as public final fields: a LinearLayout field named
 * root and four text views. Static factories inflate R.layout.item_recycler_view_dynamic through
 * ViewDataBinding.inflateInternal or wrap an existing view through bind. The overloads without a
 * component argument take DataBindingUtil.getDefaultComponent. Nothing here fills the text views,
 * so callers set their content after a factory returns.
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
 * View references of R.layout.item_recycler_view_dynamic, one final field per view with an id.
 */
public abstract class ItemRecyclerViewDynamicBinding extends ViewDataBinding {
    /**
     * A child view with id root, distinct from the top view of the layout that getRoot returns.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvCommunity;
    @NonNull
    public final TextView tvLook;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    /**
     * Views arrive in field name order, root first and tvTitle last, and are stored unchanged in
     * their final fields.
     */
    protected ItemRecyclerViewDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout root, TextView tvCommunity, TextView tvLook, TextView tvTime,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.tvCommunity = tvCommunity;
        this.tvLook = tvLook;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    /**
     * The parameter root is only the parent for layout params. With attachToRoot false, the row is
     * returned without being added to it.
     */
    @NonNull
    public static ItemRecyclerViewDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecyclerViewDynamicBinding>inflateInternal(inflater, R.layout.item_recycler_view_dynamic, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the layout_ attributes on the layout's root element are not
     * applied.
     */
    @NonNull
    public static ItemRecyclerViewDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemRecyclerViewDynamicBinding>inflateInternal(inflater, R.layout.item_recycler_view_dynamic, null, false, component);
    }
    /**
     * The view must be the root of an inflated R.layout.item_recycler_view_dynamic, since the
     * lookup is keyed by that id.
     */
    public static ItemRecyclerViewDynamicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewDynamicBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRecyclerViewDynamicBinding)bind(component, view, R.layout.item_recycler_view_dynamic);
    }
}
