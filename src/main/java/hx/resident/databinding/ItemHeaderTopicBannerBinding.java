/*
 * Provides typed fields for the ViewPager and indicator LinearLayout of
 * R.layout.item_header_topic_banner. Static factories inflate that layout into a binding, or
 * recover the binding for a view already inflated from it. Each overload without a component
 * parameter forwards DataBindingUtil's default component. The deprecated overloads that take one
 * do the actual inflateInternal or bind call.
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
import android.widget.LinearLayout;

import hx.resident.R;

/**
 * View references of R.layout.item_header_topic_banner, one final field per view with an id.
 */
public abstract class ItemHeaderTopicBannerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llIndicator;
    /**
     * The pager and indicator row are separate views; this binding does not link them.
     */
    @NonNull
    public final ViewPager vpPhone;

    protected ItemHeaderTopicBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llIndicator, ViewPager vpPhone) {
        // _localFieldCount is the number of observed fields the base class allocates for; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.llIndicator = llIndicator;
        this.vpPhone = vpPhone;
    }

    @NonNull
    public static ItemHeaderTopicBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. A caller that changes the default through
        // DataBindingUtil affects every binding created this way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHeaderTopicBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so every binding from here wraps item_header_topic_banner.
        return ViewDataBinding.<ItemHeaderTopicBannerBinding>inflateInternal(inflater, R.layout.item_header_topic_banner, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHeaderTopicBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHeaderTopicBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same inflation with no parent, leaving the caller to attach the view.
        return ViewDataBinding.<ItemHeaderTopicBannerBinding>inflateInternal(inflater, R.layout.item_header_topic_banner, null, false, component);
    }
    public static ItemHeaderTopicBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHeaderTopicBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_header_topic_banner for the cast to be valid.
        return (ItemHeaderTopicBannerBinding)bind(component, view, R.layout.item_header_topic_banner);
    }
}
