/*
 * Declares typed fields for the two identified views of the community item layout, plus static
 * factories that create them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_recycler_view_community. Every bind overload ends in ViewDataBinding.bind with
 * that same id. The result is the concrete binding for that layout, cast to this type. Overloads
 * without a component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * forms that take it explicitly.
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
 * View references of R.layout.item_recycler_view_community, one final field per view with an id.
 */
public abstract class ItemRecyclerViewCommunityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvName;

    /**
     * The subclass supplies the layout's outermost LinearLayout as root and slot 1 as tvName. Both
     * are final once set here.
     */
    protected ItemRecyclerViewCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout root, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemRecyclerViewCommunityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the view is added to root, but the binding still refers to the
        // inflated layout itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewCommunityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecyclerViewCommunityBinding>inflateInternal(inflater, R.layout.item_recycler_view_community, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewCommunityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns the inflated view detached, without parent
        // layout params.
        return ViewDataBinding.<ItemRecyclerViewCommunityBinding>inflateInternal(inflater, R.layout.item_recycler_view_community, null, false, component);
    }
    public static ItemRecyclerViewCommunityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewCommunityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from the community item layout.
        return (ItemRecyclerViewCommunityBinding)bind(component, view, R.layout.item_recycler_view_community);
    }
}
