/*
 * Gives typed access to the views of the reserve check layout: an EditText for the phone, a back
 * ImageButton, three LinearLayouts and six TextViews, among them a submit view. Every field is
 * final, non-null and set once by the subclass constructor, so each id must be present in the
 * layout. Callers get an instance from inflate, which creates the tree, or from bind, which wraps
 * an existing one. The component-free overloads supply DataBindingUtil's default component and
 * forward to the overloads that pass R.layout.activity_reserve_check.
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
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.activity_reserve_check, one final field per view with an id.
 */
public abstract class ActivityReserveCheckBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * Each row container sits in a field apart from its TextView, so a click listener can go on
     * the row while the text is set on tvDate or tvTime.
     */
    @NonNull
    public final LinearLayout llDate;
    @NonNull
    public final LinearLayout llTime;
    @NonNull
    public final TextView tvCommunity;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPackage;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTime;

    /**
     * Parameters are in alphabetical field order. Seven of them are TextViews or LinearLayouts, so
     * a subclass that swaps two of the same type still compiles and silently wires the wrong view.
     */
    protected ActivityReserveCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etPhone, ImageButton ibBack, LinearLayout linearLayout, LinearLayout llDate,
        LinearLayout llTime, TextView tvCommunity, TextView tvDate, TextView tvName,
        TextView tvPackage, TextView tvSubmit, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPhone = etPhone;
        this.ibBack = ibBack;
        this.linearLayout = linearLayout;
        this.llDate = llDate;
        this.llTime = llTime;
        this.tvCommunity = tvCommunity;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvPackage = tvPackage;
        this.tvSubmit = tvSubmit;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ActivityReserveCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root may be null and only
        // supplies layout parameters for the top element.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReserveCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityReserveCheckBinding>inflateInternal(inflater, R.layout.activity_reserve_check, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityReserveCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReserveCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attach false means the top element's layout parameters are dropped
        // and the caller places the view.
        return ViewDataBinding.<ActivityReserveCheckBinding>inflateInternal(inflater, R.layout.activity_reserve_check, null, false, component);
    }
    public static ActivityReserveCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityReserveCheckBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding the library returns for this view
        // belongs to another layout type.
        return (ActivityReserveCheckBinding)bind(component, view, R.layout.activity_reserve_check);
    }
}
