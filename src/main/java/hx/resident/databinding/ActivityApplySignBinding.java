/*
 * Holds typed references to the views of R.layout.activity_apply_sign for the DataBinding
 * framework. The class is abstract: inflate and bind return the concrete binding the framework
 * creates for this layout. The constructor stores each view it is handed in a final public field.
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
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.activity_apply_sign, one final field per view with an id.
 */
public abstract class ActivityApplySignBinding extends ViewDataBinding {
    @NonNull
    public final TextView addFamily;
    @NonNull
    public final TextView applyAge;
    @NonNull
    public final TextView applyCommunity;
    @NonNull
    public final TextView applyDoctor;
    @NonNull
    public final TextView applyName;
    @NonNull
    public final EditText applyPhone;
    @NonNull
    public final TextView applySex;
    @NonNull
    public final TextView applyUserId;
    @NonNull
    public final TextView idTvBtn1;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvFamily;

    /**
     * _localFieldCount is passed to ViewDataBinding unchanged. The views arrive in the same order
     * as the fields and are stored exactly as given.
     */
    protected ActivityApplySignBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView addFamily, TextView applyAge, TextView applyCommunity, TextView applyDoctor,
        TextView applyName, EditText applyPhone, TextView applySex, TextView applyUserId,
        TextView idTvBtn1, ImageView ivBack, RecyclerView rvFamily) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFamily = addFamily;
        this.applyAge = applyAge;
        this.applyCommunity = applyCommunity;
        this.applyDoctor = applyDoctor;
        this.applyName = applyName;
        this.applyPhone = applyPhone;
        this.applySex = applySex;
        this.applyUserId = applyUserId;
        this.idTvBtn1 = idTvBtn1;
        this.ivBack = ivBack;
        this.rvFamily = rvFamily;
    }

    @NonNull
    public static ActivityApplySignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityApplySignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // returned root view.
        return ViewDataBinding.<ActivityApplySignBinding>inflateInternal(inflater, R.layout.activity_apply_sign, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityApplySignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityApplySignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent, so the root view gets no layout parameters from a container until
        // the caller adds it somewhere.
        return ViewDataBinding.<ActivityApplySignBinding>inflateInternal(inflater, R.layout.activity_apply_sign, null, false, component);
    }
    /**
     * Used for a view that has already been inflated from this layout.
     */
    public static ActivityApplySignBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityApplySignBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id ties the lookup to activity_apply_sign, and the result is cast to this
        // type.
        return (ActivityApplySignBinding)bind(component, view, R.layout.activity_apply_sign);
    }
}
