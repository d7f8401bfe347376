/*
 * Exposes the back image and the title text of the item_tool_bar layout as typed fields, so
 * callers reach them without lookups by id. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_tool_bar, and both bind overloads end in the
 * base bind with the same id. The object returned is a subclass whose constructor has already
 * filled the final fields, so callers read ivBack and tvTitle directly.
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
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.item_tool_bar, one final field per view with an id.
 */
public abstract class ItemToolBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;

    /**
     * Meant for subclasses, which locate the views and pass them in; the field count goes
     * unchanged to ViewDataBinding.
     */
    protected ItemToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemToolBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set on DataBindingUtil, and it may be null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemToolBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false the parent only supplies layout parameters, and the new root
        // is returned unattached.
        return ViewDataBinding.<ItemToolBarBinding>inflateInternal(inflater, R.layout.item_tool_bar, root, attachToRoot, component);
    }
    @NonNull
    public static ItemToolBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemToolBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means the root gets no parent layout parameters.
        return ViewDataBinding.<ItemToolBarBinding>inflateInternal(inflater, R.layout.item_tool_bar, null, false, component);
    }
    public static ItemToolBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemToolBarBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemToolBarBinding)bind(component, view, R.layout.item_tool_bar);
    }
}
