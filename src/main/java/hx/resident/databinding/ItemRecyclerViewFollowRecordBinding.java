/*
 * Keeps the two TextViews of the item_recycler_view_follow_record layout, tvName and tvValue, as
 * public final fields. Its inflate and bind methods pass this layout id to the base class, using
 * DataBindingUtil's default component when none is given.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.item_recycler_view_follow_record, one final field per view with an id.
 */
public abstract class ItemRecyclerViewFollowRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvValue;

    /**
     * Both parameters share one type, so swapping tvName and tvValue in a subclass call would
     * compile yet bind the wrong views.
     */
    protected ItemRecyclerViewFollowRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvName, TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvValue = tvValue;
    }

    @NonNull
    public static ItemRecyclerViewFollowRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewFollowRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecyclerViewFollowRecordBinding>inflateInternal(inflater, R.layout.item_recycler_view_follow_record, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewFollowRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewFollowRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the inflater drops the XML root's layout parameters.
        return ViewDataBinding.<ItemRecyclerViewFollowRecordBinding>inflateInternal(inflater, R.layout.item_recycler_view_follow_record, null, false, component);
    }
    public static ItemRecyclerViewFollowRecordBinding bind(@NonNull View view) {
        // The default component is null unless one was set on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewFollowRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be this layout's root for the cast to hold.
        return (ItemRecyclerViewFollowRecordBinding)bind(component, view, R.layout.item_recycler_view_follow_record);
    }
}
