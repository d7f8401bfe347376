/*
 * Exposes the RecyclerView and three TextViews of dialog_select_sign_family, with static factories
 * to inflate that layout or bind an existing root. Inflate overloads go through
 * ViewDataBinding.inflateInternal with this layout id, and bind overloads go through
 * ViewDataBinding.bind, which build the concrete subclass. The binding holds no data and sets
 * nothing on the views. Calling code must give rvFamily its adapter and layout manager and wire
 * the TextViews.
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
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.dialog_select_sign_family, one final field per view with an id.
 */
public abstract class DialogSelectSignFamilyBinding extends ViewDataBinding {
    /**
     * Nothing in the binding sets an adapter or layout manager on this RecyclerView, so it shows
     * no items until calling code supplies them.
     */
    @NonNull
    public final RecyclerView rvFamily;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvEnter;
    @NonNull
    public final TextView tvHint;

    /**
     * The parameter order is rvFamily, tvCancel, tvEnter, tvHint. Subclasses must match it,
     * because swapping two TextViews compiles without error.
     */
    protected DialogSelectSignFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvFamily, TextView tvCancel, TextView tvEnter, TextView tvHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFamily = rvFamily;
        this.tvCancel = tvCancel;
        this.tvEnter = tvEnter;
        this.tvHint = tvHint;
    }

    @NonNull
    public static DialogSelectSignFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSelectSignFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A root with attachToRoot false only supplies layout params; the view stays detached.
        return ViewDataBinding.<DialogSelectSignFamilyBinding>inflateInternal(inflater, R.layout.dialog_select_sign_family, root, attachToRoot, component);
    }
    @NonNull
    public static DialogSelectSignFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSelectSignFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller adds the returned root.
        return ViewDataBinding.<DialogSelectSignFamilyBinding>inflateInternal(inflater, R.layout.dialog_select_sign_family, null, false, component);
    }
    public static DialogSelectSignFamilyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSelectSignFamilyBinding bind(@NonNull View view, @Nullable Object component) {
        // Casting is valid only when the view is a dialog_select_sign_family root.
        return (DialogSelectSignFamilyBinding)bind(component, view, R.layout.dialog_select_sign_family);
    }
}
