/*
 * Keeps the thirteen views with ids in the item_recycler_view_follow layout as public final
 * fields, among them a CardView, a CircleImageView and a StarBar. The static inflate methods pass
 * this layout id and a component to inflateInternal, using DataBindingUtil's default when none is
 * given. bind does the same for a view that is already inflated. A subclass finds the views and
 * hands them to the protected constructor.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import hx.resident.R;
import hx.resident.view.StarBar;

/**
 * View references of R.layout.item_recycler_view_follow, one final field per view with an id.
 */
public abstract class ItemRecyclerViewFollowBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final CircleImageView ivHeader;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final StarBar starBard;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvFollowTime;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNo;
    @NonNull
    public final TextView tvNoScore;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvTime;

    /**
     * Parameters are ordered alphabetically by field name, and the subclass call must match that
     * order exactly. Several parameters share the TextView type, so a swap would still compile but
     * bind the wrong views.
     */
    protected ItemRecyclerViewFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, ImageView ivDelete, CircleImageView ivHeader, LinearLayout root,
        StarBar starBard, TextView tvAddress, TextView tvFollow, TextView tvFollowTime,
        TextView tvName, TextView tvNo, TextView tvNoScore, TextView tvSex, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ivDelete = ivDelete;
        this.ivHeader = ivHeader;
        this.root = root;
        this.starBard = starBard;
        this.tvAddress = tvAddress;
        this.tvFollow = tvFollow;
        this.tvFollowTime = tvFollowTime;
        this.tvName = tvName;
        this.tvNo = tvNo;
        this.tvNoScore = tvNoScore;
        this.tvSex = tvSex;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemRecyclerViewFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates with the default component. root may be null, in which case attachToRoot
        // has no effect.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecyclerViewFollowBinding>inflateInternal(inflater, R.layout.item_recycler_view_follow, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewFollowBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches inflateInternal with no parent through the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The view is inflated without a parent and not attached, so the caller must add the
        // returned root view itself.
        return ViewDataBinding.<ItemRecyclerViewFollowBinding>inflateInternal(inflater, R.layout.item_recycler_view_follow, null, false, component);
    }
    public static ItemRecyclerViewFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewFollowBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view that is the root of this layout, because the cast relies on that.
        return (ItemRecyclerViewFollowBinding)bind(component, view, R.layout.item_recycler_view_follow);
    }
}
