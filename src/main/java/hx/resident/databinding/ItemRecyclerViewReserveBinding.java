/*
 * Holds typed references to the views of the item_recycler_view_reserve layout. It creates them
 * either by inflating that layout or by binding a view already inflated from it. Each public field
 * is final and filled once by the constructor, which only a subclass can call. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads, which hand the work to ViewDataBinding and cast its result to this type.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.makeramen.roundedimageview.RoundedImageView;

import hx.resident.R;
import hx.resident.view.StarBar;

/**
 * The fields are final and set before inflate or bind returns, so callers can read them right away
 * without null checks.
 */
public abstract class ItemRecyclerViewReserveBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final RoundedImageView ivHeader;
    @NonNull
    public final android.widget.LinearLayout root;
    @NonNull
    public final StarBar starBard;
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNoScore;
    @NonNull
    public final android.widget.TextView tvReserveTime;
    @NonNull
    public final android.widget.TextView tvSex;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvToScore;
    @NonNull
    public final android.widget.TextView tvType;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and the subclass
     * passes 0. The view parameters arrive in the same order as the fields, so a subclass must
     * match each view to its parameter by both type and position.
     */
    protected ItemRecyclerViewReserveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.CardView cardView, android.widget.ImageView ivDelete, RoundedImageView ivHeader
        , android.widget.LinearLayout root, StarBar starBard, android.widget.TextView tvCode
        , android.widget.TextView tvName, android.widget.TextView tvNoScore, android.widget.TextView tvReserveTime
        , android.widget.TextView tvSex, android.widget.TextView tvTime, android.widget.TextView tvToScore
        , android.widget.TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ivDelete = ivDelete;
        this.ivHeader = ivHeader;
        this.root = root;
        this.starBard = starBard;
        this.tvCode = tvCode;
        this.tvName = tvName;
        this.tvNoScore = tvNoScore;
        this.tvReserveTime = tvReserveTime;
        this.tvSex = tvSex;
        this.tvTime = tvTime;
        this.tvToScore = tvToScore;
        this.tvType = tvType;
    }
    @NonNull
    public static ItemRecyclerViewReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ItemRecyclerViewReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRecyclerViewReserveBinding)ViewDataBinding.<ItemRecyclerViewReserveBinding>inflateInternal(inflater, R.layout.item_recycler_view_reserve, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewReserveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ItemRecyclerViewReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRecyclerViewReserveBinding)ViewDataBinding.<ItemRecyclerViewReserveBinding>inflateInternal(inflater, R.layout.item_recycler_view_reserve, null, false, component);
    }
    @NonNull
    public static ItemRecyclerViewReserveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ItemRecyclerViewReserveBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRecyclerViewReserveBinding)bind(component, view, R.layout.item_recycler_view_reserve);
    }
}
