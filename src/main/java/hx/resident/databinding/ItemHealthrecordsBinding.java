/*
 * Abstract binding for item_healthrecords that holds a time view and a title view as public final
 * fields, set once by the subclass constructor. The inflate overloads create the layout and its
 * binding in one call. The bind overloads wrap a view already inflated from that layout. Every
 * path funnels into a library call keyed by R.layout.item_healthrecords. The overloads without a
 * component argument supply DataBindingUtil's default component.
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
 * View references of R.layout.item_healthrecords, one final field per view with an id.
 */
public abstract class ItemHealthrecordsBinding extends ViewDataBinding {
    @NonNull
    public final TextView idTvTime;
    @NonNull
    public final TextView idTvTitle;

    /**
     * The subclass must pass idTvTime before idTvTitle, which is the reverse of their slot numbers
     * in the implementation.
     */
    protected ItemHealthrecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView idTvTime, TextView idTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idTvTime = idTvTime;
        this.idTvTitle = idTvTitle;
    }

    @NonNull
    public static ItemHealthrecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload, using the app's registered default component, or
        // null if none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHealthrecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root or only takes its layout
        // parameters.
        return ViewDataBinding.<ItemHealthrecordsBinding>inflateInternal(inflater, R.layout.item_healthrecords, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHealthrecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHealthrecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The root is inflated without a parent, so it carries no container layout parameters.
        return ViewDataBinding.<ItemHealthrecordsBinding>inflateInternal(inflater, R.layout.item_healthrecords, null, false, component);
    }
    public static ItemHealthrecordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHealthrecordsBinding bind(@NonNull View view, @Nullable Object component) {
        // The library returns a general ViewDataBinding for the layout id, so the result is cast
        // to this type.
        return (ItemHealthrecordsBinding)bind(component, view, R.layout.item_healthrecords);
    }
}
