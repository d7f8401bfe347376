/*
 * Abstract binding for the item_rcv layout that exposes its one ImageView as rcvIv. Every inflate
 * and bind overload ends in a ViewDataBinding helper called with R.layout.item_rcv, and passes
 * DataBindingUtil.getDefaultComponent() when the caller gives no component.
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

import hx.resident.R;

/**
 * View references of R.layout.item_rcv, one final field per view with an id.
 */
public abstract class ItemRcvBinding extends ViewDataBinding {
    @NonNull
    public final ImageView rcvIv;

    /**
     * Protected, so only a subclass that has already located the ImageView can create one; rcvIv
     * is set once here and never reassigned.
     */
    protected ItemRcvBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView rcvIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvIv = rcvIv;
    }

    @NonNull
    public static ItemRcvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRcvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // LayoutInflater rules apply here: root supplies layout parameters for the inflated top
        // view, and attachToRoot true also adds the view to root.
        return ViewDataBinding.<ItemRcvBinding>inflateInternal(inflater, R.layout.item_rcv, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRcvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRcvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the top view's layout_* attributes are not applied and nothing is
        // attached.
        return ViewDataBinding.<ItemRcvBinding>inflateInternal(inflater, R.layout.item_rcv, null, false, component);
    }
    public static ItemRcvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRcvBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from item_rcv.
        return (ItemRcvBinding)bind(component, view, R.layout.item_rcv);
    }
}
