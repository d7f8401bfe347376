/*
 * Abstract binding for item_layout_below_more that exposes one text view, tvMore, as a public
 * final field, assigned once by the subclass constructor. The inflate overloads create the layout
 * and its binding together. The bind overloads wrap a view already inflated from that layout.
 * Every route ends in a library call keyed by R.layout.item_layout_below_more. The overloads that
 * take no component use DataBindingUtil's default component.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.item_layout_below_more, one final field per view with an id.
 */
public abstract class ItemLayoutBelowMoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMore;

    /**
     * The subclass passes the view from slot 1 of its bindings array as tvMore.
     */
    protected ItemLayoutBelowMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMore = tvMore;
    }

    @NonNull
    public static ItemLayoutBelowMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the registered default component, or null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLayoutBelowMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated root to root. False uses root only for layout
        // parameters.
        return ViewDataBinding.<ItemLayoutBelowMoreBinding>inflateInternal(inflater, R.layout.item_layout_below_more, root, attachToRoot, component);
    }
    @NonNull
    public static ItemLayoutBelowMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLayoutBelowMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root is created without container layout parameters.
        return ViewDataBinding.<ItemLayoutBelowMoreBinding>inflateInternal(inflater, R.layout.item_layout_below_more, null, false, component);
    }
    public static ItemLayoutBelowMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLayoutBelowMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The result from the library is a ViewDataBinding and is cast to this type.
        return (ItemLayoutBelowMoreBinding)bind(component, view, R.layout.item_layout_below_more);
    }
}
