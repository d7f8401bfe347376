/*
 * Exposes the three TextViews and two LinearLayouts that have ids in R.layout.item_fragment_he2 as
 * final fields. Static factories either inflate the item layout or attach to a view already
 * inflated from it. Every inflate variant reaches ViewDataBinding.inflateInternal with that layout
 * id. Both bind variants reach ViewDataBinding.bind, with the default DataBindingUtil component
 * when none is given.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.item_fragment_he2, one final field per view with an id.
 */
public abstract class ItemFragmentHe2Binding extends ViewDataBinding {
    @NonNull
    public final TextView change2;
    /**
     * This is a LinearLayout inside the item, not the binding's top-level view, which getRoot
     * returns. The inflate parameter also named root is the parent ViewGroup, a different thing.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout rowFG2;
    @NonNull
    public final TextView weightTime;
    @NonNull
    public final TextView weightTv;

    protected ItemFragmentHe2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView change2, LinearLayout root, LinearLayout rowFG2, TextView weightTime,
        TextView weightTv) {
        // The base class keeps _root as the top view; the five views follow in the declared field
        // order.
        super(_bindingComponent, _root, _localFieldCount);
        this.change2 = change2;
        this.root = root;
        this.rowFG2 = rowFG2;
        this.weightTime = weightTime;
        this.weightTv = weightTv;
    }

    @NonNull
    public static ItemFragmentHe2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form is the usual call from a list adapter, with the parent and
        // attachToRoot passed through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFragmentHe2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives the inflated item layout parameters from its parent. attachToRoot decides
        // whether it is also added there.
        return ViewDataBinding.<ItemFragmentHe2Binding>inflateInternal(inflater, R.layout.item_fragment_he2, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFragmentHe2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFragmentHe2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, layout attributes that need a parent are not resolved.
        return ViewDataBinding.<ItemFragmentHe2Binding>inflateInternal(inflater, R.layout.item_fragment_he2, null, false, component);
    }
    public static ItemFragmentHe2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFragmentHe2Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_fragment_he2 for the cast to match.
        return (ItemFragmentHe2Binding)bind(component, view, R.layout.item_fragment_he2);
    }
}
