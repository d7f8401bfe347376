/*
 * Gives typed, final access to the nine id-bearing views of the item_recycler_view_my_consult
 * layout, including a CardView and a separate ivDelete image, and the static factories for that
 * layout. inflate and bind without a component argument supply DataBindingUtil.getDefaultComponent
 * and forward to the deprecated overloads. Those overloads reach ViewDataBinding.inflateInternal
 * or bind with R.layout.item_recycler_view_my_consult. Because every field is final and set only
 * in the constructor, a subclass must have all nine views cast and ready before calling it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.item_recycler_view_my_consult, one final field per view with an id.
 */
public abstract class ItemRecyclerViewMyConsultBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivType;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView tvDoctorName;
    @NonNull
    public final TextView tvDoctorType;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvTime;

    /**
     * Parameters are in alphabetical field order, cardView through tvTime; five TextViews and two
     * ImageViews share types, so a misordered subclass call compiles but binds the wrong views.
     */
    protected ItemRecyclerViewMyConsultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, ImageView ivDelete, ImageView ivType, RelativeLayout root,
        TextView tvDoctorName, TextView tvDoctorType, TextView tvName, TextView tvState,
        TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ivDelete = ivDelete;
        this.ivType = ivType;
        this.root = root;
        this.tvDoctorName = tvDoctorName;
        this.tvDoctorType = tvDoctorType;
        this.tvName = tvName;
        this.tvState = tvState;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemRecyclerViewMyConsultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Short form of the four-argument overload, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewMyConsultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root only shapes its
        // layout parameters.
        return ViewDataBinding.<ItemRecyclerViewMyConsultBinding>inflateInternal(inflater, R.layout.item_recycler_view_my_consult, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewMyConsultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewMyConsultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the returned root itself.
        return ViewDataBinding.<ItemRecyclerViewMyConsultBinding>inflateInternal(inflater, R.layout.item_recycler_view_my_consult, null, false, component);
    }
    public static ItemRecyclerViewMyConsultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewMyConsultBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is applied to what ViewDataBinding.bind returns for this layout id, so the view
        // passed in must come from this layout.
        return (ItemRecyclerViewMyConsultBinding)bind(component, view, R.layout.item_recycler_view_my_consult);
    }
}
