/*
 * Gives typed access to the fourteen views of R.layout.activity_check_details. The inflate
 * overloads supply DataBindingUtil's default component when none is given and ask inflateInternal
 * for this layout; bind wraps a root view that is already inflated. The fields are final, set once
 * by the protected constructor, which ActivityCheckDetailsBindingImpl calls with views taken from
 * the inflated tree.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.activity_check_details, one final field per view with an id.
 */
public abstract class ActivityCheckDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    /**
     * linearLayout, llAddress, llCheckItem and llSign are LinearLayout containers, so their
     * children can be shown, hidden or added through ViewGroup methods.
     */
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final LinearLayout llCheckItem;
    @NonNull
    public final LinearLayout llSign;
    /**
     * A RecyclerView; it needs an adapter and a layout manager set elsewhere before any rows
     * appear.
     */
    @NonNull
    public final RecyclerView rvHospital;
    /**
     * The TextView fields can be updated through setText directly, since nothing in the layout
     * binds text to them.
     */
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvCheckTitle;
    @NonNull
    public final TextView tvEnter;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSignContent;
    @NonNull
    public final TextView tvSignName;
    @NonNull
    public final TextView tvSignPrice;

    /**
     * Parameters are in alphabetical field order, which the implementation mirrors: ivBack is
     * first and comes from slot 1, and tvSignPrice is last and comes from slot 8. Adding a field
     * means adding a parameter at the same position in both classes.
     */
    protected ActivityCheckDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, LinearLayout linearLayout, LinearLayout llAddress,
        LinearLayout llCheckItem, LinearLayout llSign, RecyclerView rvHospital, TextView tvAddress,
        TextView tvCheckTitle, TextView tvEnter, TextView tvHint, TextView tvName,
        TextView tvSignContent, TextView tvSignName, TextView tvSignPrice) {
        // _localFieldCount is 0 from the implementation, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.linearLayout = linearLayout;
        this.llAddress = llAddress;
        this.llCheckItem = llCheckItem;
        this.llSign = llSign;
        this.rvHospital = rvHospital;
        this.tvAddress = tvAddress;
        this.tvCheckTitle = tvCheckTitle;
        this.tvEnter = tvEnter;
        this.tvHint = tvHint;
        this.tvName = tvName;
        this.tvSignContent = tvSignContent;
        this.tvSignName = tvSignName;
        this.tvSignPrice = tvSignPrice;
    }

    @NonNull
    public static ActivityCheckDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and keeps root and attachToRoot as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree joins root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<ActivityCheckDetailsBinding>inflateInternal(inflater, R.layout.activity_check_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCheckDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a detached tree, with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // null and false give an inflation with no parent and no attachment.
        return ViewDataBinding.<ActivityCheckDetailsBinding>inflateInternal(inflater, R.layout.activity_check_details, null, false, component);
    }
    /**
     * view should be the root of an activity_check_details tree, since the result is cast to this
     * type.
     */
    public static ActivityCheckDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCheckDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCheckDetailsBinding)bind(component, view, R.layout.activity_check_details);
    }
}
