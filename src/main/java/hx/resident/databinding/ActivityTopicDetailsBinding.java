/*
 * Exposes the views of R.layout.activity_topic_details as public final fields and provides static
 * factories. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and each bind overload ends in the library's bind with the same id. The overloads without a
 * component substitute DataBindingUtil's default component. Several fields use third-party view
 * types, SmartRefreshLayout and CircleImageView, alongside a support-library RecyclerView. The
 * constructor only stores what a subclass passes, so the subclass determines which inflated view
 * each field holds.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import hx.resident.R;

/**
 * View references of R.layout.activity_topic_details, one final field per view with an id.
 */
public abstract class ActivityTopicDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ImageButton ibMenu;
    @NonNull
    public final ImageButton ibShare;
    @NonNull
    public final ImageView ivGood;
    /**
     * Typed as CircleImageView from the circleimageview library, so a cast of the view with this
     * id must use that class.
     */
    @NonNull
    public final CircleImageView ivHeader;
    @NonNull
    public final LinearLayout llGood;
    /**
     * Exposed as the SmartRefreshLayout library type, giving callers its refresh API directly.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * A support-library RecyclerView; it needs an adapter and layout manager set on it before it
     * shows items.
     */
    @NonNull
    public final RecyclerView rvTopic;
    @NonNull
    public final TextView tvCommunity;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDoctorHome;
    @NonNull
    public final TextView tvGood;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvLook;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    /**
     * The eighteen view parameters follow the fields in alphabetical order, from ibBack to
     * tvTitle. A subclass must pass each view at its field's position, because views of the same
     * type, such as the ten TextViews, would be swapped silently if misplaced. _localFieldCount
     * goes to ViewDataBinding unchanged.
     */
    protected ActivityTopicDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton ibBack, ImageButton ibMenu, ImageButton ibShare, ImageView ivGood,
        CircleImageView ivHeader, LinearLayout llGood, SmartRefreshLayout refreshLayout,
        RecyclerView rvTopic, TextView tvCommunity, TextView tvContent, TextView tvDoctorHome,
        TextView tvGood, TextView tvHint, TextView tvLook, TextView tvName, TextView tvTag,
        TextView tvTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.ibMenu = ibMenu;
        this.ibShare = ibShare;
        this.ivGood = ivGood;
        this.ivHeader = ivHeader;
        this.llGood = llGood;
        this.refreshLayout = refreshLayout;
        this.rvTopic = rvTopic;
        this.tvCommunity = tvCommunity;
        this.tvContent = tvContent;
        this.tvDoctorHome = tvDoctorHome;
        this.tvGood = tvGood;
        this.tvHint = tvHint;
        this.tvLook = tvLook;
        this.tvName = tvName;
        this.tvTag = tvTag;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whichever component was set on DataBindingUtil, which is null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root is used only for layout params, and the new view is not
        // added to it.
        return ViewDataBinding.<ActivityTopicDetailsBinding>inflateInternal(inflater, R.layout.activity_topic_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the layout's root view gets no parent layout params.
        return ViewDataBinding.<ActivityTopicDetailsBinding>inflateInternal(inflater, R.layout.activity_topic_details, null, false, component);
    }
    public static ActivityTopicDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTopicDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of this layout, since the binding returned is cast to this
        // type.
        return (ActivityTopicDetailsBinding)bind(component, view, R.layout.activity_topic_details);
    }
}
