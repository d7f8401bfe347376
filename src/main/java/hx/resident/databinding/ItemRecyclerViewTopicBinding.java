/*
 * Gives typed access to the seven views of the topic list item: a rounded banner image, an inner
 * LinearLayout and five text views. The three-argument inflate overload, the one-argument overload
 * and bind(View) supply DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 * Those counterparts reach ViewDataBinding.inflateInternal or bind with
 * R.layout.item_recycler_view_topic. The protected constructor is the only place the final fields
 * are set, and ItemRecyclerViewTopicBindingImpl calls it with the views it has located.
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
 * View references of R.layout.item_recycler_view_topic, one final field per view with an id.
 */
public abstract class ItemRecyclerViewTopicBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView rivBanner;
    /**
     * This is the LinearLayout whose id is root, not the binding's root view; the subclass takes
     * this one from slot 1 and the root view from slot 0.
     */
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
     * The parameters follow the field order, so a subclass must pass the views in exactly this
     * sequence.
     */
    protected ItemRecyclerViewTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView rivBanner, LinearLayout root, TextView tvGood, TextView tvLook,
        TextView tvName, TextView tvTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rivBanner = rivBanner;
        this.root = root;
        this.tvGood = tvGood;
        this.tvLook = tvLook;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemRecyclerViewTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Only the component is filled in here; parent handling is left to the overload it calls.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding for the freshly inflated item layout; attachToRoot decides whether
        // the tree is added to root.
        return ViewDataBinding.<ItemRecyclerViewTopicBinding>inflateInternal(inflater, R.layout.item_recycler_view_topic, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means nothing is attached and the root's layout_ attributes are not
        // applied.
        return ViewDataBinding.<ItemRecyclerViewTopicBinding>inflateInternal(inflater, R.layout.item_recycler_view_topic, null, false, component);
    }
    public static ItemRecyclerViewTopicBinding bind(@NonNull View view) {
        // Binds a view that is already in the hierarchy, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewTopicBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only if the lookup for R.layout.item_recycler_view_topic yields this
        // binding type.
        return (ItemRecyclerViewTopicBinding)bind(component, view, R.layout.item_recycler_view_topic);
    }
}
