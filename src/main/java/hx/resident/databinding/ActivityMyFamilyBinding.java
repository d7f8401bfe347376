/*
 * Keeps final references to the back button, add icon, inner LinearLayout, family ListView and
 * unbind text of the activity_my_family layout. Static inflate and bind methods create these
 * bindings. The overloads without a component use DataBindingUtil's default component and forward
 * to the deprecated overloads. Those overloads give R.layout.activity_my_family to the base class.
 * The protected constructor is the only place the fields are assigned.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.activity_my_family, one final field per view with an id.
 */
public abstract class ActivityMyFamilyBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ListView lvFamily;
    @NonNull
    public final TextView tvUnbind;

    /**
     * The views are passed in field-name order. The int is the base class's count of observed
     * local fields.
     */
    protected ActivityMyFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton ibBack, ImageView ivAdd, LinearLayout linearLayout, ListView lvFamily,
        TextView tvUnbind) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.ivAdd = ivAdd;
        this.linearLayout = linearLayout;
        this.lvFamily = lvFamily;
        this.tvUnbind = tvUnbind;
    }

    /**
     * When attachToRoot is true the tree joins root. When it is false, root only lends layout
     * parameters.
     */
    @NonNull
    public static ActivityMyFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding for the activity_my_family layout id, typed by the
        // explicit argument.
        return ViewDataBinding.<ActivityMyFamilyBinding>inflateInternal(inflater, R.layout.activity_my_family, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static ActivityMyFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent drops the root element's layout_ attributes.
        return ViewDataBinding.<ActivityMyFamilyBinding>inflateInternal(inflater, R.layout.activity_my_family, null, false, component);
    }
    /**
     * Binds a view tree that already exists rather than inflating one.
     */
    public static ActivityMyFamilyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyFamilyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view being the root of activity_my_family.
        return (ActivityMyFamilyBinding)bind(component, view, R.layout.activity_my_family);
    }
}
