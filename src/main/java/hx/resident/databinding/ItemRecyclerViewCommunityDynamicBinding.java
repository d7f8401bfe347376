/*
 * Declares typed fields for the community dynamic item layout, plus static factories that create
 * them. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.item_recycler_view_community_dynamic. Every bind overload reaches ViewDataBinding.bind
 * with the same id. The concrete binding comes back cast to this type. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() into the deprecated variants that take it
 * explicitly.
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
 * View references of R.layout.item_recycler_view_community_dynamic, one final field per view with an id.
 */
public abstract class ItemRecyclerViewCommunityDynamicBinding extends ViewDataBinding {
    /**
     * Holds the view with id R.id.root. In this layout that view is not the outermost one.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvLook;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters arrive as root, tvContent, tvLook, tvTime, tvTitle. The subclass fills them from
     * slots 1, 3, 5, 4 and 2, so adding a view means updating both lists in step.
     */
    protected ItemRecyclerViewCommunityDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout root, TextView tvContent, TextView tvLook, TextView tvTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.tvContent = tvContent;
        this.tvLook = tvLook;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemRecyclerViewCommunityDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the view is added to root, and the binding still refers to
        // the inflated layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewCommunityDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecyclerViewCommunityDynamicBinding>inflateInternal(inflater, R.layout.item_recycler_view_community_dynamic, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewCommunityDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewCommunityDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and attachToRoot false: the view is returned detached, with no parent layout
        // params applied.
        return ViewDataBinding.<ItemRecyclerViewCommunityDynamicBinding>inflateInternal(inflater, R.layout.item_recycler_view_community_dynamic, null, false, component);
    }
    public static ItemRecyclerViewCommunityDynamicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewCommunityDynamicBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for views inflated from this dynamic item layout.
        return (ItemRecyclerViewCommunityDynamicBinding)bind(component, view, R.layout.item_recycler_view_community_dynamic);
    }
}
