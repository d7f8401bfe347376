/*
 * Holds typed references to the views of the family-details layout and offers static entry points
 * that create a binding, either by inflating that layout or by attaching to a view that is already
 * inflated. Every inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated sibling. That sibling then calls into
 * ViewDataBinding with R.layout.activity_my_family_details. A concrete subclass supplies the views
 * to the protected constructor, so the ten public fields are set once and never change afterwards.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import hx.resident.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View references of R.layout.activity_my_family_details, one final field per view with an id.
 */
public abstract class ActivityMyFamilyDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final CircleImageView ivHead;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvCommunity;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRole;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Takes the views in alphabetical order of field name, not in layout order. The five TextView
     * parameters sit side by side, so a subclass that swaps two of them still compiles but wires
     * the wrong views to the fields.
     */
    protected ActivityMyFamilyDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, CircleImageView ivHead, LinearLayout llContent,
        MagicIndicator magicIndicator, TextView tvAge, TextView tvCommunity, TextView tvName,
        TextView tvRole, TextView tvSex, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivHead = ivHead;
        this.llContent = llContent;
        this.magicIndicator = magicIndicator;
        this.tvAge = tvAge;
        this.tvCommunity = tvCommunity;
        this.tvName = tvName;
        this.tvRole = tvRole;
        this.tvSex = tvSex;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityMyFamilyDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root the layout is inflated without parent layout params, and attachToRoot
        // has no effect, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyFamilyDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it. component
        // may be null.
        return ViewDataBinding.<ActivityMyFamilyDetailsBinding>inflateInternal(inflater, R.layout.activity_my_family_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMyFamilyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to the hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyFamilyDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMyFamilyDetailsBinding>inflateInternal(inflater, R.layout.activity_my_family_details, null, false, component);
    }
    /**
     * Attaches to a view whose layout is already inflated instead of creating new views.
     */
    public static ActivityMyFamilyDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyFamilyDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id passed to the base bind selects this binding class.
        return (ActivityMyFamilyDetailsBinding)bind(component, view, R.layout.activity_my_family_details);
    }
}
