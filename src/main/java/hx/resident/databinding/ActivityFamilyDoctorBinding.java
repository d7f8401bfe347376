/*
 * Holds final references to the four id-bearing views of activity_family_doctor: two image
 * buttons, a MagicIndicator and a ViewPager. Static factories either inflate that layout or wrap
 * an existing root. The overloads without a component supply DataBindingUtil's default component
 * and delegate to the deprecated overloads, which call inflateInternal with this layout's id. No
 * includes or variables are involved, so the binding only exposes views.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import hx.resident.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View references of R.layout.activity_family_doctor, one final field per view with an id.
 */
public abstract class ActivityFamilyDoctorBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ImageButton ibMenu;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager viewPager;

    /**
     * ibBack and ibMenu share a type, so passing them in swapped positions would compile and would
     * wire each field to the other button.
     */
    protected ActivityFamilyDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton ibBack, ImageButton ibMenu, MagicIndicator magicIndicator,
        ViewPager viewPager) {
        // The base constructor runs before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.ibMenu = ibMenu;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityFamilyDoctorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent is used only for layout params and the root is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFamilyDoctorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFamilyDoctorBinding>inflateInternal(inflater, R.layout.activity_family_doctor, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFamilyDoctorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFamilyDoctorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached and has no layout params from
        // a parent.
        return ViewDataBinding.<ActivityFamilyDoctorBinding>inflateInternal(inflater, R.layout.activity_family_doctor, null, false, component);
    }
    public static ActivityFamilyDoctorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFamilyDoctorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_family_doctor, because the layout id determines
        // the binding class the cast expects.
        return (ActivityFamilyDoctorBinding)bind(component, view, R.layout.activity_family_doctor);
    }
}
