/*
 * Exposes the views of the home-screen topic item, which match the topic item's views plus a
 * header View named vHeader. The static inflate and bind methods without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those call
 * inflateInternal or bind with R.layout.item_recycler_view_topic_home.
 * ItemRecyclerViewTopicHomeBindingImpl finds the views and passes them in through the protected
 * constructor in field order.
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

import com.makeramen.roundedimageview.RoundedImageView;

import hx.resident.R;

/**
 * View references of R.layout.item_recycler_view_topic_home, one final field per view with an id.
 */
public abstract class ItemRecyclerViewTopicHomeBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView rivBanner;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvGood;
    @NonNull
    public final TextView tvLook;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vHeader;

    /**
     * Eight view parameters, in the same order as the fields; the subclass must keep this order
     * when it passes slots.
     */
    protected ItemRecyclerViewTopicHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView rivBanner, LinearLayout root, TextView tvGood, TextView tvLook,
        TextView tvName, TextView tvTime, TextView tvTitle, View vHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rivBanner = rivBanner;
        this.root = root;
        this.tvGood = tvGood;
        this.tvLook = tvLook;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.vHeader = vHeader;
    }

    @NonNull
    public static ItemRecyclerViewTopicHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and leaves parent and attach handling to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewTopicHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_recycler_view_topic_home; with attachToRoot false, root is only
        // used to build layout parameters.
        return ViewDataBinding.<ItemRecyclerViewTopicHomeBinding>inflateInternal(inflater, R.layout.item_recycler_view_topic_home, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewTopicHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewTopicHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the inflated root keeps no parent-derived layout parameters until it is
        // added somewhere.
        return ViewDataBinding.<ItemRecyclerViewTopicHomeBinding>inflateInternal(inflater, R.layout.item_recycler_view_topic_home, null, false, component);
    }
    public static ItemRecyclerViewTopicHomeBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewTopicHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the lookup for the home topic layout returning this binding type.
        return (ItemRecyclerViewTopicHomeBinding)bind(component, view, R.layout.item_recycler_view_topic_home);
    }
}
