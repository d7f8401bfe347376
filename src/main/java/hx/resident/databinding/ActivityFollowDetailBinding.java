/*
 * Holds typed, final references to the views of R.layout.activity_follow_detail and offers static
 * factories that either inflate that layout or attach to a view tree that already exists. Callers
 * pick inflate when they need a new tree and bind when the tree is already on screen. Both routes
 * hand the layout id to ViewDataBinding, which returns a binding whose fields point at the views
 * found by id. Each field is set once in the constructor and never reassigned, so a reference
 * stays valid for the life of the binding. No observable variables are declared here, so the class
 * carries view lookups only.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import hx.resident.R;
import hx.resident.view.ObservableScrollView;
import hx.resident.view.StarBar;

/**
 * Abstract, so instances come only through the static inflate and bind methods below, which
 * resolve the layout id to a concrete binding such as ActivityFollowDetailBindingImpl.
 */
public abstract class ActivityFollowDetailBinding extends ViewDataBinding {
    /**
     * Every field below is assigned exactly once by the constructor. Many share a type, most of
     * them TextView, so a subclass that passes views in the wrong order would still compile but
     * would point a field at the wrong widget.
     */
    @NonNull
    public final TextView bloodGlucose;
    @NonNull
    public final TextView bloodPressure;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final TextView imageDocSignName;
    @NonNull
    public final ImageView imageDocSignView;
    @NonNull
    public final RoundedImageView ivHead;
    @NonNull
    public final ImageView ivHeader;
    @NonNull
    public final LinearLayout layoutDocSignView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout llRecord;
    @NonNull
    public final LinearLayout llRefuse;
    @NonNull
    public final LinearLayout llScore;
    @NonNull
    public final TextView phoneDaily;
    @NonNull
    public final LinearLayout phoneDailyDetail;
    @NonNull
    public final RecyclerView rvRecord;
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final StarBar starBard;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvFamilyDoctor;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNoRecord;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvRefuse;
    @NonNull
    public final TextView tvRemarks;
    @NonNull
    public final TextView tvReserveTime;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvTeam;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView weight;

    /**
     * Parameters are in alphabetical order of field name, not in the order the views appear in the
     * layout. _localFieldCount is the number of observable objects the binding watches and goes
     * straight to ViewDataBinding together with the component and the root view.
     */
    protected ActivityFollowDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView bloodGlucose, TextView bloodPressure, CardView cardView, ImageButton ibBack,
        TextView imageDocSignName, ImageView imageDocSignView, RoundedImageView ivHead,
        ImageView ivHeader, LinearLayout layoutDocSignView, LinearLayout linearLayout,
        LinearLayout llRecord, LinearLayout llRefuse, LinearLayout llScore, TextView phoneDaily,
        LinearLayout phoneDailyDetail, RecyclerView rvRecord, ObservableScrollView scrollView,
        StarBar starBard, TextView tvAddress, TextView tvDelete, TextView tvFamilyDoctor,
        TextView tvFollow, TextView tvName, TextView tvNoRecord, TextView tvPhone, TextView tvRefuse,
        TextView tvRemarks, TextView tvReserveTime, TextView tvScore, TextView tvSex, TextView tvTeam,
        TextView tvTime, TextView weight) {
        super(_bindingComponent, _root, _localFieldCount);
        // Plain assignments with no checks: the @NonNull markings are declarations only, and
        // nothing here rejects a null view.
        this.bloodGlucose = bloodGlucose;
        this.bloodPressure = bloodPressure;
        this.cardView = cardView;
        this.ibBack = ibBack;
        this.imageDocSignName = imageDocSignName;
        this.imageDocSignView = imageDocSignView;
        this.ivHead = ivHead;
        this.ivHeader = ivHeader;
        this.layoutDocSignView = layoutDocSignView;
        this.linearLayout = linearLayout;
        this.llRecord = llRecord;
        this.llRefuse = llRefuse;
        this.llScore = llScore;
        this.phoneDaily = phoneDaily;
        this.phoneDailyDetail = phoneDailyDetail;
        this.rvRecord = rvRecord;
        this.scrollView = scrollView;
        this.starBard = starBard;
        this.tvAddress = tvAddress;
        this.tvDelete = tvDelete;
        this.tvFamilyDoctor = tvFamilyDoctor;
        this.tvFollow = tvFollow;
        this.tvName = tvName;
        this.tvNoRecord = tvNoRecord;
        this.tvPhone = tvPhone;
        this.tvRefuse = tvRefuse;
        this.tvRemarks = tvRemarks;
        this.tvReserveTime = tvReserveTime;
        this.tvScore = tvScore;
        this.tvSex = tvSex;
        this.tvTeam = tvTeam;
        this.tvTime = tvTime;
        this.weight = weight;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil, which is null when the app never
     * set one, and otherwise behaves like the four-argument overload.
     */
    @NonNull
    public static ActivityFollowDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false the parent, if any, only supplies layout params; with true the
     * inflated tree is also added to root. The component is passed on to the binding unchanged.
     */
    @NonNull
    @Deprecated
    public static ActivityFollowDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFollowDetailBinding>inflateInternal(inflater, R.layout.activity_follow_detail, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the new root view gets no layout params
     * from a container.
     */
    @NonNull
    public static ActivityFollowDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFollowDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null root and false attach flag fix this overload to a detached tree, whatever the
        // caller's context.
        return ViewDataBinding.<ActivityFollowDetailBinding>inflateInternal(inflater, R.layout.activity_follow_detail, null, false, component);
    }
    /**
     * For a view already inflated from activity_follow_detail; the default component is filled in
     * here just as in the inflate overloads.
     */
    public static ActivityFollowDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFollowDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick the binding class for this view. The cast is needed
        // because the superclass bind is declared to return ViewDataBinding.
        return (ActivityFollowDetailBinding)bind(component, view, R.layout.activity_follow_detail);
    }
}
