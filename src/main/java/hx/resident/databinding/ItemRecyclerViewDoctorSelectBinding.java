/*
 * Exposes twelve views of the doctor select item layout as public final fields: five star images,
 * a RoundedImageView from the makeramen roundedimageview library, a LinearLayout field named root,
 * and five text views. Static factories either inflate R.layout.item_recycler_view_doctor_select
 * through ViewDataBinding.inflateInternal or wrap an existing view through bind. The overloads
 * without a component fill it in from DataBindingUtil.getDefaultComponent. No text or image is set
 * here, so callers fill the views after a factory returns.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import hx.resident.R;

/**
 * View references of R.layout.item_recycler_view_doctor_select, one final field per view with an id.
 */
public abstract class ItemRecyclerViewDoctorSelectBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivStar1;
    @NonNull
    public final ImageView ivStar2;
    @NonNull
    public final ImageView ivStar3;
    @NonNull
    public final ImageView ivStar4;
    @NonNull
    public final ImageView ivStar5;
    @NonNull
    public final RoundedImageView rivHeader;
    /**
     * This root is a child view with id root, not the top view of the layout, which
     * ViewDataBinding returns from getRoot.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvBeGoodAt;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOnline;
    @NonNull
    public final TextView tvStation;
    @NonNull
    public final TextView tvType;

    /**
     * Arguments arrive in field name order, with ivStar1 through ivStar5 first and tvType last,
     * and each is stored in its final field of the same name.
     */
    protected ItemRecyclerViewDoctorSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivStar1, ImageView ivStar2, ImageView ivStar3, ImageView ivStar4,
        ImageView ivStar5, RoundedImageView rivHeader, LinearLayout root, TextView tvBeGoodAt,
        TextView tvName, TextView tvOnline, TextView tvStation, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.ivStar4 = ivStar4;
        this.ivStar5 = ivStar5;
        this.rivHeader = rivHeader;
        this.root = root;
        this.tvBeGoodAt = tvBeGoodAt;
        this.tvName = tvName;
        this.tvOnline = tvOnline;
        this.tvStation = tvStation;
        this.tvType = tvType;
    }

    /**
     * The ViewGroup parameter named root is the parent to inflate against, not the root field.
     * With attachToRoot false, the row gets the parent's layout params without being added to it.
     */
    @NonNull
    public static ItemRecyclerViewDoctorSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewDoctorSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecyclerViewDoctorSelectBinding>inflateInternal(inflater, R.layout.item_recycler_view_doctor_select, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent or attaching, so the layout_ attributes on the layout's root
     * element are ignored.
     */
    @NonNull
    public static ItemRecyclerViewDoctorSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewDoctorSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemRecyclerViewDoctorSelectBinding>inflateInternal(inflater, R.layout.item_recycler_view_doctor_select, null, false, component);
    }
    /**
     * Works only on the root of a view inflated from R.layout.item_recycler_view_doctor_select,
     * because the lookup is keyed by that id.
     */
    public static ItemRecyclerViewDoctorSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewDoctorSelectBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRecyclerViewDoctorSelectBinding)bind(component, view, R.layout.item_recycler_view_doctor_select);
    }
}
