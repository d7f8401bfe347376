/*
 * Abstract binding for item_recycler_view_be_good_at that exposes its single TextView as text. The
 * static inflate and bind overloads forward to ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind with that layout id. They fill in DataBindingUtil.getDefaultComponent()
 * when no component is given.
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
 * View references of R.layout.item_recycler_view_be_good_at, one final field per view with an id.
 */
public abstract class ItemRecyclerViewBeGoodAtBinding extends ViewDataBinding {
    @NonNull
    public final TextView text;

    /**
     * Only a subclass that has already found the TextView can call this; text is final and is set
     * exactly once.
     */
    protected ItemRecyclerViewBeGoodAtBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    @NonNull
    public static ItemRecyclerViewBeGoodAtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewBeGoodAtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters for the inflated view,
        // as LayoutInflater does; when it is true the view is also added to root.
        return ViewDataBinding.<ItemRecyclerViewBeGoodAtBinding>inflateInternal(inflater, R.layout.item_recycler_view_be_good_at, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewBeGoodAtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewBeGoodAtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false inflates a detached view whose top-level layout_* attributes are
        // not applied.
        return ViewDataBinding.<ItemRecyclerViewBeGoodAtBinding>inflateInternal(inflater, R.layout.item_recycler_view_be_good_at, null, false, component);
    }
    public static ItemRecyclerViewBeGoodAtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewBeGoodAtBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view was inflated from this layout.
        return (ItemRecyclerViewBeGoodAtBinding)bind(component, view, R.layout.item_recycler_view_be_good_at);
    }
}
