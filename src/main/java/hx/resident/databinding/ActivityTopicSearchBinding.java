/*
 * Declares non-null typed handles to the views of activity_topic_search and the static entry
 * points that produce a binding for that layout. Each inflate overload inflates the layout through
 * inflateInternal, and each bind overload wraps a view that has already been inflated. A concrete
 * subclass fills the fields through the protected constructor. Overloads without a component
 * forward to those that take DataBindingUtil.getDefaultComponent().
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hx.resident.R;

/**
 * View references of R.layout.activity_topic_search, one final field per view with an id.
 */
public abstract class ActivityTopicSearchBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageButton ibDelete;
    @NonNull
    public final ImageButton ibMenu;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llHistory;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    /**
     * The layout's own root LinearLayout has the id root, so it is exposed here like any other
     * view.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView rvHistory;
    @NonNull
    public final RecyclerView rvTopic;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvHint;

    /**
     * _localFieldCount is how many observable objects the binding may watch; the subclass passes
     * 0. View arguments come in this alphabetical order, and a subclass must supply its casts in
     * exactly this order.
     */
    protected ActivityTopicSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etSearch, ImageButton ibDelete, ImageButton ibMenu, ImageView ivBack,
        LinearLayout llHistory, SmartRefreshLayout refreshLayout, RelativeLayout relativeLayout,
        LinearLayout root, RecyclerView rvHistory, RecyclerView rvTopic, TextView tvCancel,
        TextView tvHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ibDelete = ibDelete;
        this.ibMenu = ibMenu;
        this.ivBack = ivBack;
        this.llHistory = llHistory;
        this.refreshLayout = refreshLayout;
        this.relativeLayout = relativeLayout;
        this.root = root;
        this.rvHistory = rvHistory;
        this.rvTopic = rvTopic;
        this.tvCancel = tvCancel;
        this.tvHint = tvHint;
    }

    /**
     * Even with attachToRoot false, a non-null root still supplies layout parameters for the
     * inflated root view; the caller then adds it.
     */
    @NonNull
    public static ActivityTopicSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTopicSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns its binding. The component is typed
        // as Object and passed through unchanged.
        return ViewDataBinding.<ActivityTopicSearchBinding>inflateInternal(inflater, R.layout.activity_topic_search, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTopicSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component to the overload that has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTopicSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root element's layout parameters have no container to apply to and
        // the view is not attached, as needed for setContentView or a dialog.
        return ViewDataBinding.<ActivityTopicSearchBinding>inflateInternal(inflater, R.layout.activity_topic_search, null, false, component);
    }
    /**
     * The view passed in should be the root view inflated from activity_topic_search.
     */
    public static ActivityTopicSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTopicSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The general binding looked up by layout id is narrowed by the cast to this type.
        return (ActivityTopicSearchBinding)bind(component, view, R.layout.activity_topic_search);
    }
}
