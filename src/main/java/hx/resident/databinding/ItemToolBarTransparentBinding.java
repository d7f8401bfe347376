/*
 * Gives typed access to the back image and title text of the item_tool_bar_transparent layout,
 * which uses the same two ids as item_tool_bar but is its own layout resource. All four inflate
 * overloads and both bind overloads resolve to the base library with
 * R.layout.item_tool_bar_transparent. Each returns a subclass instance whose constructor has
 * already filled ivBack and tvTitle.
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
 * View references of R.layout.item_tool_bar_transparent, one final field per view with an id.
 */
public abstract class ItemToolBarTransparentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;

    protected ItemToolBarTransparentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, TextView tvTitle) {
        // Subclasses locate the views and pass them in; the field count is handed unchanged to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemToolBarTransparentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set on DataBindingUtil, and it may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemToolBarTransparentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemToolBarTransparentBinding>inflateInternal(inflater, R.layout.item_tool_bar_transparent, root, attachToRoot, component);
    }
    @NonNull
    public static ItemToolBarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemToolBarTransparentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is returned detached and
        // without parent layout parameters.
        return ViewDataBinding.<ItemToolBarTransparentBinding>inflateInternal(inflater, R.layout.item_tool_bar_transparent, null, false, component);
    }
    public static ItemToolBarTransparentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemToolBarTransparentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an item_tool_bar_transparent inflation.
        return (ItemToolBarTransparentBinding)bind(component, view, R.layout.item_tool_bar_transparent);
    }
}
