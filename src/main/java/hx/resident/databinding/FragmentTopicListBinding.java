/*
 * Gives typed access to the ListView and SmartRefreshLayout of R.layout.fragment_topic_list.
 * Static factories build a binding by inflating that layout, or look one up for a view already
 * inflated from it. The four inflate overloads reduce to two inflateInternal calls, which differ
 * only in whether a parent and attach flag are passed. The two bind overloads share one path
 * through ViewDataBinding.bind.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hx.resident.R;

/**
 * View references of R.layout.fragment_topic_list, one final field per view with an id.
 */
public abstract class FragmentTopicListBinding extends ViewDataBinding {
    @NonNull
    public final ListView lvTopic;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected FragmentTopicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ListView lvTopic, SmartRefreshLayout refreshLayout) {
        // _localFieldCount tells the base class how many observed fields to track; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.lvTopic = lvTopic;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentTopicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTopicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root, and the binding still
        // refers to that inflated view.
        return ViewDataBinding.<FragmentTopicListBinding>inflateInternal(inflater, R.layout.fragment_topic_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTopicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTopicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment; the caller adds the view to a container
        // later.
        return ViewDataBinding.<FragmentTopicListBinding>inflateInternal(inflater, R.layout.fragment_topic_list, null, false, component);
    }
    public static FragmentTopicListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTopicListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_topic_list, so it must not be used
        // on a view from another layout.
        return (FragmentTopicListBinding)bind(component, view, R.layout.fragment_topic_list);
    }
}
