/*
 * Holds typed references to the nine views of the item_recycler_view_system_message layout, among
 * them a LinearLayout llMenu, two ImageViews, a CardView, a ProgressBar and a plain View. It
 * creates the binding by inflating that layout or by binding a view inflated from it. The fields
 * are final and filled once by the constructor, which only a subclass reaches. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which
 * call into ViewDataBinding and cast its result to this type.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hx.resident.R;

public abstract class ItemRecyclerViewSystemMessageBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.ImageView ivRead;
    @NonNull
    public final android.widget.LinearLayout llMenu;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.RelativeLayout root;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Declared as View rather than a subclass, so only View methods are available on vNewHint
     * without a cast.
     */
    @NonNull
    public final android.view.View vNewHint;
    /**
     * Parameters follow field order, and the subclass maps them from slots 4, 3, 2, 1, 7, 5, 9, 8
     * and 6 in turn.
     */
    protected ItemRecyclerViewSystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.CardView cardView, android.widget.ImageView ivDelete, android.widget.ImageView ivRead
        , android.widget.LinearLayout llMenu, android.widget.ProgressBar progressBar
        , android.widget.RelativeLayout root, android.widget.TextView tvTime, android.widget.TextView tvTitle
        , android.view.View vNewHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ivDelete = ivDelete;
        this.ivRead = ivRead;
        this.llMenu = llMenu;
        this.progressBar = progressBar;
        this.root = root;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.vNewHint = vNewHint;
    }
    @NonNull
    public static ItemRecyclerViewSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ItemRecyclerViewSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRecyclerViewSystemMessageBinding)ViewDataBinding.<ItemRecyclerViewSystemMessageBinding>inflateInternal(inflater, R.layout.item_recycler_view_system_message, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ItemRecyclerViewSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRecyclerViewSystemMessageBinding)ViewDataBinding.<ItemRecyclerViewSystemMessageBinding>inflateInternal(inflater, R.layout.item_recycler_view_system_message, null, false, component);
    }
    @NonNull
    public static ItemRecyclerViewSystemMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ItemRecyclerViewSystemMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRecyclerViewSystemMessageBinding)bind(component, view, R.layout.item_recycler_view_system_message);
    }
}
