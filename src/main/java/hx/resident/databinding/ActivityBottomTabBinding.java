/*
 * Exposes the two views of R.layout.activity_bottom_tab, a BottomTabView and a CustomViewPager, as
 * final fields. The static inflate overloads resolve the default component and call
 * inflateInternal with the layout id. bind wraps an existing root view. A subclass supplies the
 * views through the protected constructor.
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
import hx.resident.view.BottomTabView;
import hx.resident.view.CustomViewPager;

/**
 * View references of R.layout.activity_bottom_tab, one final field per view with an id.
 */
public abstract class ActivityBottomTabBinding extends ViewDataBinding {
    @NonNull
    public final BottomTabView tabBottom;
    @NonNull
    public final CustomViewPager viewPage;

    /**
     * Fields are assigned once here, in alphabetical order, and ActivityBottomTabBindingImpl
     * passes slot 2 for tabBottom and slot 1 for viewPage to match.
     */
    protected ActivityBottomTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BottomTabView tabBottom, CustomViewPager viewPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabBottom = tabBottom;
        this.viewPage = viewPage;
    }

    @NonNull
    public static ActivityBottomTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form is the usual entry point; it only adds DataBindingUtil's default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBottomTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root; root may be null.
        return ViewDataBinding.<ActivityBottomTabBinding>inflateInternal(inflater, R.layout.activity_bottom_tab, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBottomTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityBottomTabBinding>inflateInternal(inflater, R.layout.activity_bottom_tab, null, false, component);
    }
    /**
     * Expects the root of an existing activity_bottom_tab tree and casts the result to this type.
     */
    public static ActivityBottomTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBottomTabBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBottomTabBinding)bind(component, view, R.layout.activity_bottom_tab);
    }
}
