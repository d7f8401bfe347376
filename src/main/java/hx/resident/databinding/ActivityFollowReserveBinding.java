/*
 * Exposes the views of R.layout.activity_follow_reserve as final, typed fields and supplies static
 * inflate and bind factories for that layout. A caller either inflates a new tree, with or without
 * a parent, or wraps an existing one with bind. Every path ends in ViewDataBinding with the same
 * layout id, and the instance that comes back has each field assigned once in the constructor. The
 * fields cover text inputs, layout containers, a SmartRefreshLayout and plain TextViews; nothing
 * observable is declared.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hx.resident.R;
import hx.resident.view.EditTextWithScrollView;

/**
 * Abstract: the only ways to get an instance are the static factories below or a subclass such as
 * ActivityFollowReserveBindingImpl.
 */
public abstract class ActivityFollowReserveBinding extends ViewDataBinding {
    /**
     * Fields are final and set once. Both etAddress and etPhone are EditText, so swapping them in
     * a subclass call would compile without error.
     */
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etPhone;
    /**
     * Declared as the custom EditTextWithScrollView rather than EditText, so a subclass must
     * supply a view of that exact class.
     */
    @NonNull
    public final EditTextWithScrollView etRemarks;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout llDate;
    @NonNull
    public final LinearLayout llState;
    @NonNull
    public final LinearLayout llTime;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSign;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTime;

    /**
     * Parameters follow the alphabetical order of the fields, so the subclass must supply views in
     * that order, not in the order they appear in the layout. The first three values go unchanged
     * to ViewDataBinding.
     */
    protected ActivityFollowReserveBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etAddress, EditText etPhone, EditTextWithScrollView etRemarks, ImageButton ibBack,
        LinearLayout linearLayout, LinearLayout llDate, LinearLayout llState, LinearLayout llTime,
        SmartRefreshLayout refreshLayout, RelativeLayout rlContent, TextView tvDate, TextView tvName,
        TextView tvSign, TextView tvState, TextView tvSubmit, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        // No null checks: the @NonNull markings document a promise and are not enforced here.
        this.etAddress = etAddress;
        this.etPhone = etPhone;
        this.etRemarks = etRemarks;
        this.ibBack = ibBack;
        this.linearLayout = linearLayout;
        this.llDate = llDate;
        this.llState = llState;
        this.llTime = llTime;
        this.refreshLayout = refreshLayout;
        this.rlContent = rlContent;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvSign = tvSign;
        this.tvState = tvState;
        this.tvSubmit = tvSubmit;
        this.tvTime = tvTime;
    }

    /**
     * Supplies the default DataBindingComponent, which may be null, and forwards to the
     * four-argument overload.
     */
    @NonNull
    public static ActivityFollowReserveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot true adds the new tree to root, while false uses root only for layout params;
     * the component, which may be null, travels on to the binding.
     */
    @NonNull
    @Deprecated
    public static ActivityFollowReserveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFollowReserveBinding>inflateInternal(inflater, R.layout.activity_follow_reserve, root, attachToRoot, component);
    }
    /**
     * Inflates detached, with no parent, via the two-argument overload below.
     */
    @NonNull
    public static ActivityFollowReserveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFollowReserveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null root and false attach flag always produce a detached tree.
        return ViewDataBinding.<ActivityFollowReserveBinding>inflateInternal(inflater, R.layout.activity_follow_reserve, null, false, component);
    }
    /**
     * Wraps a view that is already inflated from activity_follow_reserve, using the default
     * component.
     */
    public static ActivityFollowReserveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFollowReserveBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding returned by the superclass bind to this layout's
        // type.
        return (ActivityFollowReserveBinding)bind(component, view, R.layout.activity_follow_reserve);
    }
}
