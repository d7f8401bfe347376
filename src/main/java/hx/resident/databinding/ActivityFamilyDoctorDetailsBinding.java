/*
 * Exposes final references to the id-bearing views of activity_family_doctor_details and offers
 * static factories that inflate that layout or wrap an existing root. The views include a card,
 * two image buttons, a header image, nine lists, the project's ObservableScrollView and ten text
 * views. The component-free factories pass DataBindingUtil's default component to the deprecated
 * overloads, which call inflateInternal with this layout's id. No include is declared, so every
 * field is a plain view reached directly.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import hx.resident.R;
import hx.resident.view.ObservableScrollView;

/**
 * View references of R.layout.activity_family_doctor_details, one final field per view with an id.
 */
public abstract class ActivityFamilyDoctorDetailsBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ImageButton ibMenu;
    @NonNull
    public final ImageView ivHeader;
    /**
     * rv1 to rv7 and tvCount1 to tvCount7 are separate fields. Nothing in this class links a list
     * to the count that carries the same number.
     */
    @NonNull
    public final RecyclerView rv1;
    @NonNull
    public final RecyclerView rv2;
    @NonNull
    public final RecyclerView rv3;
    @NonNull
    public final RecyclerView rv4;
    @NonNull
    public final RecyclerView rv5;
    @NonNull
    public final RecyclerView rv6;
    @NonNull
    public final RecyclerView rv7;
    @NonNull
    public final RecyclerView rvCommunity;
    @NonNull
    public final RecyclerView rvFirst;
    /**
     * This field is typed with the project's own scroll view class, so the layout must declare
     * that class for R.id.scrollView or the subclass's cast fails.
     */
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final TextView tvCommunity;
    @NonNull
    public final TextView tvCount1;
    @NonNull
    public final TextView tvCount2;
    @NonNull
    public final TextView tvCount3;
    @NonNull
    public final TextView tvCount4;
    @NonNull
    public final TextView tvCount5;
    @NonNull
    public final TextView tvCount6;
    @NonNull
    public final TextView tvCount7;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOrder;

    /**
     * Arguments are ordered by field name, not by position in the layout. Nine RecyclerView and
     * ten TextView arguments share types, so a slip such as passing rv2 where rv3 belongs still
     * compiles but binds the wrong view, and the subclass's call must match this order exactly.
     */
    protected ActivityFamilyDoctorDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, ImageButton ibBack, ImageButton ibMenu, ImageView ivHeader,
        RecyclerView rv1, RecyclerView rv2, RecyclerView rv3, RecyclerView rv4, RecyclerView rv5,
        RecyclerView rv6, RecyclerView rv7, RecyclerView rvCommunity, RecyclerView rvFirst,
        ObservableScrollView scrollView, TextView tvCommunity, TextView tvCount1, TextView tvCount2,
        TextView tvCount3, TextView tvCount4, TextView tvCount5, TextView tvCount6,
        TextView tvCount7, TextView tvName, TextView tvOrder) {
        // The base constructor runs first, and the final fields are assigned only after it
        // returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ibBack = ibBack;
        this.ibMenu = ibMenu;
        this.ivHeader = ivHeader;
        this.rv1 = rv1;
        this.rv2 = rv2;
        this.rv3 = rv3;
        this.rv4 = rv4;
        this.rv5 = rv5;
        this.rv6 = rv6;
        this.rv7 = rv7;
        this.rvCommunity = rvCommunity;
        this.rvFirst = rvFirst;
        this.scrollView = scrollView;
        this.tvCommunity = tvCommunity;
        this.tvCount1 = tvCount1;
        this.tvCount2 = tvCount2;
        this.tvCount3 = tvCount3;
        this.tvCount4 = tvCount4;
        this.tvCount5 = tvCount5;
        this.tvCount6 = tvCount6;
        this.tvCount7 = tvCount7;
        this.tvName = tvName;
        this.tvOrder = tvOrder;
    }

    @NonNull
    public static ActivityFamilyDoctorDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout params and the root stays
        // detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFamilyDoctorDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFamilyDoctorDetailsBinding>inflateInternal(inflater, R.layout.activity_family_doctor_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFamilyDoctorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFamilyDoctorDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root is inflated detached and gets no layout params from a
        // parent.
        return ViewDataBinding.<ActivityFamilyDoctorDetailsBinding>inflateInternal(inflater, R.layout.activity_family_doctor_details, null, false, component);
    }
    public static ActivityFamilyDoctorDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFamilyDoctorDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_family_doctor_details, because the layout id
        // passed here selects which binding class is created and the cast relies on it.
        return (ActivityFamilyDoctorDetailsBinding)bind(component, view, R.layout.activity_family_doctor_details);
    }
}
