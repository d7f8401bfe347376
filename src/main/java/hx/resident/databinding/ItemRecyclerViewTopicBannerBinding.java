/*
 * Holds direct references to the photo and title views of the topic banner item layout and offers
 * static factories that create or attach such a binding. The inflate overloads without a component
 * fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which call
 * inflateInternal with R.layout.item_recycler_view_topic_banner. The bind methods do the same for
 * a view that is already inflated. ItemRecyclerViewTopicBannerBindingImpl fills the final fields
 * through the protected constructor once it has located the views.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.item_recycler_view_topic_banner, one final field per view with an id.
 */
public abstract class ItemRecyclerViewTopicBannerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final TextView tvTitle;

    /**
     * Receives views that were already found in the inflated tree, so the fields are never looked
     * up again. The local field count goes unchanged to ViewDataBinding.
     */
    protected ItemRecyclerViewTopicBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivPhoto, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto = ivPhoto;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemRecyclerViewTopicBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewTopicBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root. When it is false, root
        // only supplies layout parameters for the new view.
        return ViewDataBinding.<ItemRecyclerViewTopicBannerBinding>inflateInternal(inflater, R.layout.item_recycler_view_topic_banner, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewTopicBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewTopicBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, LayoutInflater attaches nothing and ignores
        // the layout_ attributes on the layout's root.
        return ViewDataBinding.<ItemRecyclerViewTopicBannerBinding>inflateInternal(inflater, R.layout.item_recycler_view_topic_banner, null, false, component);
    }
    public static ItemRecyclerViewTopicBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewTopicBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from the topic banner layout, because the lookup is keyed
        // by that layout id.
        return (ItemRecyclerViewTopicBannerBinding)bind(component, view, R.layout.item_recycler_view_topic_banner);
    }
}
