/*
 * Exposes the back button, tab indicator and pager of the activity_message layout as final fields.
 * It offers static factories that inflate that layout or bind an existing view of it. The
 * overloads without a component supply DataBindingUtil's default component and defer to the
 * deprecated overloads. Those overloads hand the layout id to the base class. A subclass provides
 * the three views once, through the protected constructor.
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

import hx.resident.R;
import hx.resident.view.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View references of R.layout.activity_message, one final field per view with an id.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final CustomViewPager viewPager;

    /**
     * The views come in field-name order. The int is the number of observed local fields, passed
     * straight to the base class.
     */
    protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton ibBack, MagicIndicator magicIndicator, CustomViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    /**
     * The new view tree is added to root only when attachToRoot is true. Otherwise root just
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_message and returns the binding for that
        // layout id.
        return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
    }
    /**
     * Uses no parent and does not attach.
     */
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means the root element's layout_ attributes are ignored.
        return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
    }
    /**
     * Attaches a binding to a view tree that is already inflated.
     */
    public static ActivityMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the view came from activity_message.
        return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
    }
}
