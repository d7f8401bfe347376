/*
 * Gives typed access to all 27 views with ids in the activity_hospital_details layout. These
 * include six RecyclerViews, a CardView, an ObservableScrollView from hx.resident.view and many
 * TextViews. The static overloads inflate the layout or attach to an existing tree, and each ends
 * in the library's inflateInternal or bind with R.layout.activity_hospital_details. The concrete
 * subclass sets every final field in one constructor call, so the set of views is fixed once the
 * binding exists. Callers work through these fields instead of searching by id.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import hx.resident.R;
import hx.resident.view.ObservableScrollView;

/**
 * View references of R.layout.activity_hospital_details, one final field per view with an id.
 */
public abstract class ActivityHospitalDetailsBinding extends ViewDataBinding {
    /**
     * Non-null because the subclass always supplies a view cast from its bindings array. If the
     * layout declared this id with another type, construction would fail on the cast.
     */
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ImageButton ibMenu;
    @NonNull
    public final ImageView ivCall;
    @NonNull
    public final ImageView ivHeader;
    @NonNull
    public final RecyclerView rvCommunityDynamic;
    @NonNull
    public final RecyclerView rvDepartment;
    @NonNull
    public final RecyclerView rvDoctor;
    @NonNull
    public final RecyclerView rvExpertTeam;
    @NonNull
    public final RecyclerView rvFamilyTeam;
    @NonNull
    public final RecyclerView rvTopic;
    /**
     * Typed as the app's own ObservableScrollView, not a plain ScrollView. The layout must declare
     * that class for this id, or the subclass cast fails.
     */
    @NonNull
    public final ObservableScrollView scrollView;
    /**
     * There are fifteen TextView fields in all. Only the order of the constructor parameters
     * decides which view each one receives.
     */
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvCommunityDynamicHint;
    @NonNull
    public final TextView tvDepartmentHint;
    @NonNull
    public final TextView tvDoctorHint;
    @NonNull
    public final TextView tvDoctorMore;
    @NonNull
    public final TextView tvDynamicMore;
    @NonNull
    public final TextView tvExpertMore;
    @NonNull
    public final TextView tvExpertTeamHint;
    @NonNull
    public final TextView tvFamilyMore;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final TextView tvStation;
    @NonNull
    public final TextView tvTopicHint;
    @NonNull
    public final TextView tvTopicMore;

    /**
     * Parameters are in field-name order: the CardView first, then ImageButtons, ImageViews,
     * RecyclerViews, the scroll view and the TextViews. Fifteen TextViews and six RecyclerViews
     * share types, so the compiler cannot catch a swap. The subclass must pass its cast slots in
     * exactly this sequence.
     */
    protected ActivityHospitalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, ImageButton ibBack, ImageButton ibMenu, ImageView ivCall,
        ImageView ivHeader, RecyclerView rvCommunityDynamic, RecyclerView rvDepartment,
        RecyclerView rvDoctor, RecyclerView rvExpertTeam, RecyclerView rvFamilyTeam,
        RecyclerView rvTopic, ObservableScrollView scrollView, TextView tvAddress,
        TextView tvCommunityDynamicHint, TextView tvDepartmentHint, TextView tvDoctorHint,
        TextView tvDoctorMore, TextView tvDynamicMore, TextView tvExpertMore,
        TextView tvExpertTeamHint, TextView tvFamilyMore, TextView tvInfo, TextView tvName,
        TextView tvService, TextView tvStation, TextView tvTopicHint, TextView tvTopicMore) {
        // The local field count sizes the base class's table of observed objects. The subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ibBack = ibBack;
        this.ibMenu = ibMenu;
        this.ivCall = ivCall;
        this.ivHeader = ivHeader;
        this.rvCommunityDynamic = rvCommunityDynamic;
        this.rvDepartment = rvDepartment;
        this.rvDoctor = rvDoctor;
        this.rvExpertTeam = rvExpertTeam;
        this.rvFamilyTeam = rvFamilyTeam;
        this.rvTopic = rvTopic;
        this.scrollView = scrollView;
        this.tvAddress = tvAddress;
        this.tvCommunityDynamicHint = tvCommunityDynamicHint;
        this.tvDepartmentHint = tvDepartmentHint;
        this.tvDoctorHint = tvDoctorHint;
        this.tvDoctorMore = tvDoctorMore;
        this.tvDynamicMore = tvDynamicMore;
        this.tvExpertMore = tvExpertMore;
        this.tvExpertTeamHint = tvExpertTeamHint;
        this.tvFamilyMore = tvFamilyMore;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.tvService = tvService;
        this.tvStation = tvStation;
        this.tvTopicHint = tvTopicHint;
        this.tvTopicMore = tvTopicMore;
    }

    @NonNull
    public static ActivityHospitalDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards DataBindingUtil's default component, which is null unless the app sets one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHospitalDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added under root. When it is false,
        // root only lends layout parameters. The binding always belongs to the inflated layout
        // itself.
        return ViewDataBinding.<ActivityHospitalDetailsBinding>inflateInternal(inflater, R.layout.activity_hospital_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHospitalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHospitalDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses a null parent and no attach. The caller adds getRoot() to a hierarchy itself, and
        // no parent layout parameters are applied.
        return ViewDataBinding.<ActivityHospitalDetailsBinding>inflateInternal(inflater, R.layout.activity_hospital_details, null, false, component);
    }
    public static ActivityHospitalDetailsBinding bind(@NonNull View view) {
        // Use only on a view inflated from activity_hospital_details. The layout id passed on
        // decides which binding class is built.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHospitalDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The downcast holds because the class is chosen from this layout id.
        return (ActivityHospitalDetailsBinding)bind(component, view, R.layout.activity_hospital_details);
    }
}
