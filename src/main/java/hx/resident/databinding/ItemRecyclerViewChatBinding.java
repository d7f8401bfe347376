/*
 * Abstract binding for item_recycler_view_chat that exposes fourteen child views as public final
 * fields. Most views come in left/right pairs (head image, image, layout, message text, time
 * text), plus tvTime, tvEnd, ibReSendRight and pbRight. The constructor only stores the views it
 * is given and leaves locating them to the subclass. All inflate and bind overloads resolve to
 * ViewDataBinding helpers called with R.layout.item_recycler_view_chat. When no component is
 * passed, they use the default component from DataBindingUtil.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import hx.resident.R;

/**
 * View references of R.layout.item_recycler_view_chat, one final field per view with an id.
 */
public abstract class ItemRecyclerViewChatBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibReSendRight;
    /**
     * ivHeadLeft and ivHeadRight are typed as CircleImageView, so the layout must declare that
     * class for these ids or the subclass's casts fail.
     */
    @NonNull
    public final CircleImageView ivHeadLeft;
    @NonNull
    public final CircleImageView ivHeadRight;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final LinearLayout llLeft;
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    public final ProgressBar pbRight;
    @NonNull
    public final TextView tvEnd;
    @NonNull
    public final TextView tvMessageLeft;
    @NonNull
    public final TextView tvMessageRight;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTimeLeft;
    @NonNull
    public final TextView tvTimeRight;

    /**
     * Parameters are in alphabetical order of field name, not layout id order, so a subclass must
     * put each array slot in the right position; adding a view changes this signature.
     */
    protected ItemRecyclerViewChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton ibReSendRight, CircleImageView ivHeadLeft, CircleImageView ivHeadRight,
        ImageView ivLeft, ImageView ivRight, LinearLayout llLeft, LinearLayout llRight,
        ProgressBar pbRight, TextView tvEnd, TextView tvMessageLeft, TextView tvMessageRight,
        TextView tvTime, TextView tvTimeLeft, TextView tvTimeRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibReSendRight = ibReSendRight;
        this.ivHeadLeft = ivHeadLeft;
        this.ivHeadRight = ivHeadRight;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.pbRight = pbRight;
        this.tvEnd = tvEnd;
        this.tvMessageLeft = tvMessageLeft;
        this.tvMessageRight = tvMessageRight;
        this.tvTime = tvTime;
        this.tvTimeLeft = tvTimeLeft;
        this.tvTimeRight = tvTimeRight;
    }

    @NonNull
    public static ItemRecyclerViewChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and, when attachToRoot is true, also receives the
        // inflated view, following LayoutInflater.
        return ViewDataBinding.<ItemRecyclerViewChatBinding>inflateInternal(inflater, R.layout.item_recycler_view_chat, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated with no parent, so the item's top-level layout_* attributes are not applied.
        return ViewDataBinding.<ItemRecyclerViewChatBinding>inflateInternal(inflater, R.layout.item_recycler_view_chat, null, false, component);
    }
    public static ItemRecyclerViewChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewChatBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view was inflated from item_recycler_view_chat.
        return (ItemRecyclerViewChatBinding)bind(component, view, R.layout.item_recycler_view_chat);
    }
}
