/*
 * Typed view holder for the first tab's layout. It exposes twenty-three views as public final
 * fields: an ImageView, eight LinearLayouts, two RelativeLayouts, two RecyclerViews, an
 * ObservableScrollView, seven TextViews and two plain Views. A subclass finds them in the inflated
 * tree and passes them to the constructor, which assigns each once. Callers get an instance
 * through the static inflate methods, which build a new tree from R.layout.fragment_tab1 via
 * inflateInternal, or through bind, which wraps an existing tree. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hx.resident.R;
import hx.resident.view.ObservableScrollView;

/**
 * View references of R.layout.fragment_tab1, one final field per view with an id.
 */
public abstract class FragmentTab1Binding extends ViewDataBinding {
    /**
     * Holds the ImageView with id ivMessage.
     */
    @NonNull
    public final ImageView ivMessage;
    /**
     * Holds the LinearLayout with id llCheck. The eight LinearLayout fields that follow are all
     * set once in the constructor and never change.
     */
    @NonNull
    public final LinearLayout llCheck;
    @NonNull
    public final LinearLayout llDynamic;
    @NonNull
    public final LinearLayout llFollow;
    @NonNull
    public final LinearLayout llHelp;
    @NonNull
    public final LinearLayout llMyFamilyDoctor;
    @NonNull
    public final LinearLayout llOutpatient;
    @NonNull
    public final LinearLayout llPackage;
    @NonNull
    public final LinearLayout llTopic;
    /**
     * Holds the RelativeLayout with id rlConsultImage.
     */
    @NonNull
    public final RelativeLayout rlConsultImage;
    @NonNull
    public final RelativeLayout rlConsultPhone;
    /**
     * Holds the RecyclerView with id rvDynamic.
     */
    @NonNull
    public final RecyclerView rvDynamic;
    @NonNull
    public final RecyclerView rvTopic;
    /**
     * Typed as ObservableScrollView, so the layout must use that class for this id or the subclass
     * cast fails.
     */
    @NonNull
    public final ObservableScrollView scrollView;
    /**
     * Holds the TextView with id tvDoctorAll.
     */
    @NonNull
    public final TextView tvDoctorAll;
    @NonNull
    public final TextView tvDoctorNearby;
    @NonNull
    public final TextView tvDynamicHint;
    @NonNull
    public final TextView tvExpertTeam;
    @NonNull
    public final TextView tvFamilyDoctor;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvTopicHint;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View vHeader;
    /**
     * Also a plain View, not a TextView or ImageView.
     */
    @NonNull
    public final View vMsgHint;

    /**
     * Takes the views in field-name order (ImageView first, then the LinearLayouts alphabetically,
     * and so on), not in layout order. A subclass that reorders them from its bindings array must
     * keep each cast matched to the right parameter, or a mismatched type fails at runtime.
     */
    protected FragmentTab1Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivMessage, LinearLayout llCheck, LinearLayout llDynamic, LinearLayout llFollow,
        LinearLayout llHelp, LinearLayout llMyFamilyDoctor, LinearLayout llOutpatient,
        LinearLayout llPackage, LinearLayout llTopic, RelativeLayout rlConsultImage,
        RelativeLayout rlConsultPhone, RecyclerView rvDynamic, RecyclerView rvTopic,
        ObservableScrollView scrollView, TextView tvDoctorAll, TextView tvDoctorNearby,
        TextView tvDynamicHint, TextView tvExpertTeam, TextView tvFamilyDoctor, TextView tvSearch,
        TextView tvTopicHint, View vHeader, View vMsgHint) {
        // _localFieldCount tells the base class how many observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMessage = ivMessage;
        this.llCheck = llCheck;
        this.llDynamic = llDynamic;
        this.llFollow = llFollow;
        this.llHelp = llHelp;
        this.llMyFamilyDoctor = llMyFamilyDoctor;
        this.llOutpatient = llOutpatient;
        this.llPackage = llPackage;
        this.llTopic = llTopic;
        this.rlConsultImage = rlConsultImage;
        this.rlConsultPhone = rlConsultPhone;
        this.rvDynamic = rvDynamic;
        this.rvTopic = rvTopic;
        this.scrollView = scrollView;
        this.tvDoctorAll = tvDoctorAll;
        this.tvDoctorNearby = tvDoctorNearby;
        this.tvDynamicHint = tvDynamicHint;
        this.tvExpertTeam = tvExpertTeam;
        this.tvFamilyDoctor = tvFamilyDoctor;
        this.tvSearch = tvSearch;
        this.tvTopicHint = tvTopicHint;
        this.vHeader = vHeader;
        this.vMsgHint = vMsgHint;
    }

    @NonNull
    public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component overload. With attachToRoot true the tree is added to root; otherwise
        // root only supplies layout params, and null gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated variant that passes its untyped component straight into inflateInternal.
        return ViewDataBinding.<FragmentTab1Binding>inflateInternal(inflater, R.layout.fragment_tab1, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to its hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root with false means the inflated root gets no parent layout params.
        return ViewDataBinding.<FragmentTab1Binding>inflateInternal(inflater, R.layout.fragment_tab1, null, false, component);
    }
    public static FragmentTab1Binding bind(@NonNull View view) {
        // Wraps a tree already inflated from this layout with the default component, instead of
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTab1Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the view was inflated from R.layout.fragment_tab1, because
        // the layout id decides which binding class is built.
        return (FragmentTab1Binding)bind(component, view, R.layout.fragment_tab1);
    }
}
