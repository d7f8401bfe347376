/*
 * Gives typed access to the title text and the clickable LinearLayout of the topic search result
 * item. The factory methods without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those inflate or bind R.layout.item_recycler_view_topic_search through
 * ViewDataBinding. ItemRecyclerViewTopicSearchBindingImpl locates both views and hands them to the
 * protected constructor, which is the only place the fields are assigned.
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
 * View references of R.layout.item_recycler_view_topic_search, one final field per view with an id.
 */
public abstract class ItemRecyclerViewTopicSearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    /**
     * A LinearLayout distinct from the binding's root view; the subclass takes it from slot 1 and
     * the root from slot 0.
     */
    @NonNull
    public final LinearLayout vClick;

    /**
     * Views arrive in field order, tvTitle first and vClick second.
     */
    protected ItemRecyclerViewTopicSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvTitle, LinearLayout vClick) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.vClick = vClick;
    }

    @NonNull
    public static ItemRecyclerViewTopicSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds only the default component; parent and attach behaviour come from the overload it
        // calls.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewTopicSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the search item layout and returns its binding; root is joined only when
        // attachToRoot is true.
        return ViewDataBinding.<ItemRecyclerViewTopicSearchBinding>inflateInternal(inflater, R.layout.item_recycler_view_topic_search, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewTopicSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewTopicSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the result is detached and has no parent-derived layout
        // parameters.
        return ViewDataBinding.<ItemRecyclerViewTopicSearchBinding>inflateInternal(inflater, R.layout.item_recycler_view_topic_search, null, false, component);
    }
    public static ItemRecyclerViewTopicSearchBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewTopicSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the lookup for R.layout.item_recycler_view_topic_search returning
        // this binding type.
        return (ItemRecyclerViewTopicSearchBinding)bind(component, view, R.layout.item_recycler_view_topic_search);
    }
}
