/*
 * Gives typed access to the sixteen views of R.layout.activity_chat, including a
 * SmartRefreshLayout, a RecyclerView and a CircleImageView from their libraries. Callers obtain an
 * instance either through the inflate overloads, which pass the layout id and the default or given
 * component to inflateInternal, or through bind on an already inflated root. The protected
 * constructor is the only place the fields are assigned, and a subclass calls it with views it has
 * found in the tree.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import hx.resident.R;

/**
 * View references of R.layout.activity_chat, one final field per view with an id.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
    @NonNull
    public final EditText etMessage;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivBack;
    /**
     * Typed as CircleImageView, so the library's methods are available without a cast.
     */
    @NonNull
    public final CircleImageView ivHeader;
    /**
     * llChat, llChatInput and llNext are LinearLayout containers, so their children can be reached
     * through ViewGroup methods.
     */
    @NonNull
    public final LinearLayout llChat;
    @NonNull
    public final LinearLayout llChatInput;
    @NonNull
    public final LinearLayout llNext;
    /**
     * Typed as SmartRefreshLayout, so that library's API can be called on this field directly.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Typed as RecyclerView; an adapter and a layout manager still have to be set elsewhere before
     * items appear.
     */
    @NonNull
    public final RecyclerView rvMessage;
    @NonNull
    public final TextView tvCommunity;
    @NonNull
    public final TextView tvConsult;
    @NonNull
    public final TextView tvDoctorHome;
    @NonNull
    public final TextView tvEndConsult;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvSend;

    /**
     * Parameters are in alphabetical field order. ActivityChatBindingImpl passes slots in the same
     * order, so ivBack is the third argument but comes from slot 1, and tvSend, the last, comes
     * from slot 16. Adding a view means inserting a parameter here and a matching cast there at
     * the same position.
     */
    protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etMessage, ImageView ivAdd, ImageView ivBack, CircleImageView ivHeader,
        LinearLayout llChat, LinearLayout llChatInput, LinearLayout llNext,
        SmartRefreshLayout refreshLayout, RecyclerView rvMessage, TextView tvCommunity,
        TextView tvConsult, TextView tvDoctorHome, TextView tvEndConsult, TextView tvName,
        TextView tvScore, TextView tvSend) {
        // _localFieldCount is 0 from the implementation, because no observable fields are watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.etMessage = etMessage;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivHeader = ivHeader;
        this.llChat = llChat;
        this.llChatInput = llChatInput;
        this.llNext = llNext;
        this.refreshLayout = refreshLayout;
        this.rvMessage = rvMessage;
        this.tvCommunity = tvCommunity;
        this.tvConsult = tvConsult;
        this.tvDoctorHome = tvDoctorHome;
        this.tvEndConsult = tvEndConsult;
        this.tvName = tvName;
        this.tvScore = tvScore;
        this.tvSend = tvSend;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The binding returned here also gives access to the root through the base class.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, root only supplies layout parameters.
        return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller decides where to attach the tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // null and false mean no parent and no attachment.
        return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
    }
    /**
     * view is expected to be the root of an activity_chat tree, since the result is cast to
     * ActivityChatBinding.
     */
    public static ActivityChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
    }
}
