/*
 * Holds typed references to the many views of the activity_order_detail layout. These are scroll,
 * card, header and image views, several linear layouts, a StarBar, and a long run of text views.
 * It also provides the factory methods that build a binding by inflating the layout or by
 * attaching to a view already inflated from it. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and call their deprecated counterparts. Those pass
 * R.layout.activity_order_detail to the ViewDataBinding helpers and cast the result. Every view
 * field is final and assigned only in the constructor, so a binding keeps the same views for as
 * long as it lives.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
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
 * A subclass of this type must supply each view through the constructor. Callers reach the views
 * through the public fields and create instances through the static inflate and bind methods.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {

    /**
     * Each field's type is fixed by its constructor parameter, not by its name. For example,
     * llBloodGlucose, llBloodPressure and llWeight are TextView, while llCheck and llScore are
     * LinearLayout.
     */
    public final CardView cardView;
    public final ImageButton ibBack;
    public final RoundedImageView ivHead;
    public final ImageView ivHeader;
    public final ImageView ivUse;
    public final LinearLayout linearLayout;
    public final TextView llBloodGlucose;
    public final TextView llBloodPressure;
    public final LinearLayout llCheck;
    public final LinearLayout llDepartment;
    public final LinearLayout llDoctor;
    public final LinearLayout llOutpatient;
    public final LinearLayout llPackage;
    public final LinearLayout llScore;
    public final TextView llWeight;
    public final TextView phoneDaily;
    public final LinearLayout phoneDailyDetail;
    public final ObservableScrollView scrollView;
    public final StarBar starBard;
    public final TextView tvCheckResult;
    public final TextView tvCode;
    public final TextView tvCode1;
    public final TextView tvDelete;
    public final TextView tvDepartment;
    public final TextView tvDoctor;
    public final TextView tvHint;
    public final TextView tvHospital;
    public final TextView tvName;
    public final TextView tvOutpatientResult;
    public final TextView tvPackage;
    public final TextView tvReserveTime;
    public final TextView tvReserver;
    public final TextView tvResult;
    public final TextView tvResultTitle;
    public final TextView tvScore;
    public final TextView tvSex;
    public final TextView tvTime;
    public final TextView tvType;

    /**
     * The view parameters come in alphabetical order of field name, from cardView through tvType.
     * More than half are TextView, so arguments passed in a different order would compile and
     * silently attach text to the wrong view. Any subclass has to match this order exactly.
     */
    protected ActivityOrderDetailBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageButton ibBack, RoundedImageView ivHead, ImageView ivHeader, ImageView ivUse, LinearLayout linearLayout, TextView llBloodGlucose, TextView llBloodPressure, LinearLayout llCheck, LinearLayout llDepartment, LinearLayout llDoctor, LinearLayout llOutpatient, LinearLayout llPackage, LinearLayout llScore, TextView llWeight, TextView phoneDaily, LinearLayout phoneDailyDetail, ObservableScrollView scrollView, StarBar starBard, TextView tvCheckResult, TextView tvCode, TextView tvCode1, TextView tvDelete, TextView tvDepartment, TextView tvDoctor, TextView tvHint, TextView tvHospital, TextView tvName, TextView tvOutpatientResult, TextView tvPackage, TextView tvReserveTime, TextView tvReserver, TextView tvResult, TextView tvResultTitle, TextView tvScore, TextView tvSex, TextView tvTime, TextView tvType) {
        // The base class stores the binding component, the root view and the local field count
        // before the view fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.ibBack = ibBack;
        this.ivHead = ivHead;
        this.ivHeader = ivHeader;
        this.ivUse = ivUse;
        this.linearLayout = linearLayout;
        this.llBloodGlucose = llBloodGlucose;
        this.llBloodPressure = llBloodPressure;
        this.llCheck = llCheck;
        this.llDepartment = llDepartment;
        this.llDoctor = llDoctor;
        this.llOutpatient = llOutpatient;
        this.llPackage = llPackage;
        this.llScore = llScore;
        this.llWeight = llWeight;
        this.phoneDaily = phoneDaily;
        this.phoneDailyDetail = phoneDailyDetail;
        this.scrollView = scrollView;
        this.starBard = starBard;
        this.tvCheckResult = tvCheckResult;
        this.tvCode = tvCode;
        this.tvCode1 = tvCode1;
        this.tvDelete = tvDelete;
        this.tvDepartment = tvDepartment;
        this.tvDoctor = tvDoctor;
        this.tvHint = tvHint;
        this.tvHospital = tvHospital;
        this.tvName = tvName;
        this.tvOutpatientResult = tvOutpatientResult;
        this.tvPackage = tvPackage;
        this.tvReserveTime = tvReserveTime;
        this.tvReserver = tvReserver;
        this.tvResult = tvResult;
        this.tvResultTitle = tvResultTitle;
        this.tvScore = tvScore;
        this.tvSex = tvSex;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only lends layout
     * parameters and the new tree is not added to it.
     */
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated: takes an explicit component object instead of the default one. The cast expects
     * the helper to return a binding for activity_order_detail.
     */
    @Deprecated
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityOrderDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the returned root view has to be attached by the caller.
     */
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false matches the parentless overload above.
        return (ActivityOrderDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_detail, null, false, bindingComponent);
    }

    /**
     * Binds to a view tree already inflated from activity_order_detail rather than inflating a new
     * one, using the default component.
     */
    public static ActivityOrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated: passes the component together with the layout id to the base class bind and
     * casts the result to this type.
     */
    @Deprecated
    public static ActivityOrderDetailBinding bind(View view, Object bindingComponent) {
        return (ActivityOrderDetailBinding)bind(bindingComponent, view, R.layout.activity_order_detail);
    }
}
