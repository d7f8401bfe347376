/*
 * Holds typed references to the header and map views of R.layout.fragment_tab2. Static factories
 * either inflate that layout or attach to a view already inflated from it. Every factory ends in a
 * ViewDataBinding helper that returns the concrete subclass as this type. The overloads that take
 * no component pass DataBindingUtil's default component.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.amap.api.maps.MapView;

import hx.resident.R;

/**
 * View references of R.layout.fragment_tab2, one final field per view with an id.
 */
public abstract class FragmentTab2Binding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout vHeader;
    @NonNull
    public final MapView vMap;

    protected FragmentTab2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout vHeader, MapView vMap) {
        // The fields are final and set only here, so they point at the same views for the whole
        // life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.vHeader = vHeader;
        this.vMap = vMap;
    }

    @NonNull
    public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters for the inflated view.
        // With true, the view is also added to root.
        return ViewDataBinding.<FragmentTab2Binding>inflateInternal(inflater, R.layout.fragment_tab2, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the outer view's parent-dependent layout attributes are not
        // resolved and the view is not attached.
        return ViewDataBinding.<FragmentTab2Binding>inflateInternal(inflater, R.layout.fragment_tab2, null, false, component);
    }
    public static FragmentTab2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTab2Binding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from fragment_tab2. The cast relies on the library returning
        // this layout's binding for that view.
        return (FragmentTab2Binding)bind(component, view, R.layout.fragment_tab2);
    }
}
