/*
 * Holds the six id-bearing views of the activity_my_consult layout, including a MagicIndicator and
 * a CustomViewPager. It provides inflate and bind factories for that layout. The overloads without
 * a component pass DataBindingUtil's default component on to the deprecated overloads. Those
 * overloads use R.layout.activity_my_consult to have the base class build the concrete binding.
 * Fields are set once, through the protected constructor.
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
import hx.resident.view.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View references of R.layout.activity_my_consult, one final field per view with an id.
 */
public abstract class ActivityMyConsultBinding extends ViewDataBinding {
    @NonNull
    public final TextView consultImageText;
    @NonNull
    public final TextView consultPhone;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivScreen;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final CustomViewPager viewPager;

    /**
     * The parameters follow field-name order, so the two text views come before the back and
     * screen images.
     */
    protected ActivityMyConsultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView consultImageText, TextView consultPhone, ImageView ivBack, ImageView ivScreen,
        MagicIndicator magicIndicator, CustomViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.consultImageText = consultImageText;
        this.consultPhone = consultPhone;
        this.ivBack = ivBack;
        this.ivScreen = ivScreen;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    /**
     * attachToRoot chooses between adding the tree to root and only taking root's layout
     * parameters.
     */
    @NonNull
    public static ActivityMyConsultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyConsultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument makes inflateInternal's result an ActivityMyConsultBinding.
        return ViewDataBinding.<ActivityMyConsultBinding>inflateInternal(inflater, R.layout.activity_my_consult, root, attachToRoot, component);
    }
    /**
     * Inflates standalone: no parent and not attached.
     */
    @NonNull
    public static ActivityMyConsultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyConsultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the root element's layout parameters from the XML are not used.
        return ViewDataBinding.<ActivityMyConsultBinding>inflateInternal(inflater, R.layout.activity_my_consult, null, false, component);
    }
    /**
     * Wraps an existing view tree of this layout, using the default component.
     */
    public static ActivityMyConsultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyConsultBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_my_consult.
        return (ActivityMyConsultBinding)bind(component, view, R.layout.activity_my_consult);
    }
}
