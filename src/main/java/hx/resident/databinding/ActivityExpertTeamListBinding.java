/*
 * Holds final references to the views of activity_expert_team_list: a back image, a search text
 * view, a community check box, the binding of an included community layout, a refresh container
 * and a list. Static factories inflate the layout or wrap an existing root. The component-free
 * overloads pass DataBindingUtil's default component to the deprecated ones, which call
 * inflateInternal with this layout's id.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hx.resident.R;

/**
 * View references of R.layout.activity_expert_team_list, one final field per view with an id.
 */
public abstract class ActivityExpertTeamListBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbCommunity;
    @NonNull
    public final ImageView ivBack;
    /**
     * This is a nested binding for the included item_layout_community layout, not a view. Its own
     * fields reach the views inside the include.
     */
    @NonNull
    public final ItemLayoutCommunityBinding layoutCommunity;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvSearch;

    /**
     * Two of the arguments are views of distinct types and one is a binding, so the order shown
     * here must match the subclass's call. Argument order follows field name, not position in the
     * layout.
     */
    protected ActivityExpertTeamListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox cbCommunity, ImageView ivBack, ItemLayoutCommunityBinding layoutCommunity,
        SmartRefreshLayout refreshLayout, RecyclerView rvList, TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbCommunity = cbCommunity;
        this.ivBack = ivBack;
        this.layoutCommunity = layoutCommunity;
        // Makes this binding the container of the include, so rebind requests from the include
        // pass through this binding. It must follow the assignment because it reads the field.
        setContainedBinding(this.layoutCommunity);
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.tvSearch = tvSearch;
    }

    @NonNull
    public static ActivityExpertTeamListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExpertTeamListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityExpertTeamListBinding>inflateInternal(inflater, R.layout.activity_expert_team_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityExpertTeamListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExpertTeamListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root comes back detached, without a parent's layout params.
        return ViewDataBinding.<ActivityExpertTeamListBinding>inflateInternal(inflater, R.layout.activity_expert_team_list, null, false, component);
    }
    public static ActivityExpertTeamListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityExpertTeamListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_expert_team_list for the cast to hold.
        return (ActivityExpertTeamListBinding)bind(component, view, R.layout.activity_expert_team_list);
    }
}
