/*
 * Gives typed access to the views of the outpatient reservation layout: a phone EditText, a back
 * ImageButton, an arrow ImageView, six LinearLayout rows and six TextViews, among them a next
 * view. Every field is final, non-null and set once through the protected constructor, so each id
 * must exist in the layout. Callers create the tree with inflate or wrap an existing one with
 * bind. The overloads without a component pass DataBindingUtil's default component on to the
 * overloads that name R.layout.activity_reserve_outpatient.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.activity_reserve_outpatient, one final field per view with an id.
 */
public abstract class ActivityReserveOutpatientBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ImageView ivUserRight;
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * The row containers are kept apart from their TextViews, so click handling can go on the
     * whole row while the text goes on tvCommunity, tvDepartment, tvDate or tvTime.
     */
    @NonNull
    public final LinearLayout llCommunity;
    @NonNull
    public final LinearLayout llDate;
    @NonNull
    public final LinearLayout llDepartment;
    @NonNull
    public final LinearLayout llTime;
    @NonNull
    public final LinearLayout llUser;
    @NonNull
    public final TextView tvCommunity;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDepartment;
    @NonNull
    public final TextView tvName;
    /**
     * tvNext is a TextView, not a Button, so it needs its own click listener to act as the action.
     */
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvTime;

    /**
     * Fifteen views arrive in alphabetical field order. Six are LinearLayouts and six are
     * TextViews, so a subclass that mixes up two of the same type still compiles and binds the
     * wrong view.
     */
    protected ActivityReserveOutpatientBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etPhone, ImageButton ibBack, ImageView ivUserRight, LinearLayout linearLayout,
        LinearLayout llCommunity, LinearLayout llDate, LinearLayout llDepartment,
        LinearLayout llTime, LinearLayout llUser, TextView tvCommunity, TextView tvDate,
        TextView tvDepartment, TextView tvName, TextView tvNext, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPhone = etPhone;
        this.ibBack = ibBack;
        this.ivUserRight = ivUserRight;
        this.linearLayout = linearLayout;
        this.llCommunity = llCommunity;
        this.llDate = llDate;
        this.llDepartment = llDepartment;
        this.llTime = llTime;
        this.llUser = llUser;
        this.tvCommunity = tvCommunity;
        this.tvDate = tvDate;
        this.tvDepartment = tvDepartment;
        this.tvName = tvName;
        this.tvNext = tvNext;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ActivityReserveOutpatientBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root may be null and only
        // supplies layout parameters for the top element.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReserveOutpatientBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityReserveOutpatientBinding>inflateInternal(inflater, R.layout.activity_reserve_outpatient, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityReserveOutpatientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReserveOutpatientBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attach false drops the top element's layout parameters; the caller
        // places the view itself.
        return ViewDataBinding.<ActivityReserveOutpatientBinding>inflateInternal(inflater, R.layout.activity_reserve_outpatient, null, false, component);
    }
    public static ActivityReserveOutpatientBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityReserveOutpatientBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding found or created for the view is of
        // another layout type.
        return (ActivityReserveOutpatientBinding)bind(component, view, R.layout.activity_reserve_outpatient);
    }
}
