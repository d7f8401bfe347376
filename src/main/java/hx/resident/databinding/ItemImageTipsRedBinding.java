/*
 * Abstract binding for item_image_tips_red, a layout that exposes no views as fields, so only the
 * root is reachable through getRoot. The inflate overloads create the layout together with its
 * binding. The bind overloads wrap an existing view from that layout. All of them end in a library
 * call keyed by R.layout.item_image_tips_red, and the overloads without a component argument use
 * DataBindingUtil's default component.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hx.resident.R;

/**
 * View references of R.layout.item_image_tips_red, one final field per view with an id.
 */
public abstract class ItemImageTipsRedBinding extends ViewDataBinding {

    /**
     * There are no view parameters to pass on, because the layout has no views with ids.
     */
    protected ItemImageTipsRedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemImageTipsRedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, or null when none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemImageTipsRedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated root is added to root. When it is false, root
        // only lends layout parameters.
        return ViewDataBinding.<ItemImageTipsRedBinding>inflateInternal(inflater, R.layout.item_image_tips_red, root, attachToRoot, component);
    }
    @NonNull
    public static ItemImageTipsRedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemImageTipsRedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root has no container layout parameters.
        return ViewDataBinding.<ItemImageTipsRedBinding>inflateInternal(inflater, R.layout.item_image_tips_red, null, false, component);
    }
    public static ItemImageTipsRedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemImageTipsRedBinding bind(@NonNull View view, @Nullable Object component) {
        // The library call returns a ViewDataBinding for the layout id, which is cast here.
        return (ItemImageTipsRedBinding)bind(component, view, R.layout.item_image_tips_red);
    }
}
