/*
 * Publishes the views of R.layout.activity_topic as public final fields and supplies static
 * factories for the binding. All inflate overloads end in ViewDataBinding.inflateInternal with
 * this layout id, and both bind overloads end in the library's bind with the same id. The
 * overloads without a component use DataBindingUtil's default. The constructor simply records the
 * views a subclass passes in.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hx.resident.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View references of R.layout.activity_topic, one final field per view with an id.
 */
public abstract class ActivityTopicBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibMenu;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llTopic;
    /**
     * A MagicIndicator from the magicindicator library, exposed with that concrete type.
     */
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final TextView tvSearch;
    /**
     * The support-library ViewPager, so its adapter and page APIs are reachable without a cast.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameters come in alphabetical field order, and a subclass must match each view to its
     * position. _localFieldCount passes straight to ViewDataBinding.
     */
    protected ActivityTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton ibMenu, ImageView ivBack, LinearLayout llTopic, MagicIndicator magicIndicator,
        TextView tvSearch, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibMenu = ibMenu;
        this.ivBack = ivBack;
        this.llTopic = llTopic;
        this.magicIndicator = magicIndicator;
        this.tvSearch = tvSearch;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root lends only its layout params and keeps no new child.
        return ViewDataBinding.<ActivityTopicBinding>inflateInternal(inflater, R.layout.activity_topic, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so no parent layout params are applied to the inflated root.
        return ViewDataBinding.<ActivityTopicBinding>inflateInternal(inflater, R.layout.activity_topic, null, false, component);
    }
    public static ActivityTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTopicBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view that is the root of this layout, as the result is cast to this
        // type.
        return (ActivityTopicBinding)bind(component, view, R.layout.activity_topic);
    }
}
