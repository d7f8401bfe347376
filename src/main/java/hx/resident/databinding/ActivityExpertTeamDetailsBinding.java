/*
 * Exposes final references to the thirteen id-bearing views of activity_expert_team_details and
 * offers static factories to inflate that layout or to wrap an existing root. The views include a
 * card, two image buttons, a header image, two lists, a custom ObservableScrollView and six text
 * views. The component-free factories pass DataBindingUtil's default component to the deprecated
 * overloads, which call inflateInternal with this layout's id. There is no included layout here,
 * so every field is a plain view.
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
 * View references of R.layout.activity_expert_team_details, one final field per view with an id.
 */
public abstract class ActivityExpertTeamDetailsBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ImageButton ibMenu;
    @NonNull
    public final ImageView ivHeader;
    @NonNull
    public final RecyclerView rvBeGoodAt;
    @NonNull
    public final RecyclerView rvMember;
    /**
     * Unlike the other fields, this one is typed with the project's own scroll view class, so the
     * subclass's cast requires the layout to declare that class for R.id.scrollView.
     */
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final TextView tvConsult;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOrder;
    @NonNull
    public final TextView tvStation;

    /**
     * Arguments are ordered by field name, not by position in the layout. Six of them are TextView
     * and two are RecyclerView, so passing two same-typed views in swapped positions would still
     * compile and would silently wire the wrong view to a field.
     */
    protected ActivityExpertTeamDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, ImageButton ibBack, ImageButton ibMenu, ImageView ivHeader,
        RecyclerView rvBeGoodAt, RecyclerView rvMember, ObservableScrollView scrollView,
        TextView tvConsult, TextView tvCount, TextView tvInfo, TextView tvName, TextView tvOrder,
        TextView tvStation) {
        // The base constructor runs first, and the final fields are assigned only after it
        // returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ibBack = ibBack;
        this.ibMenu = ibMenu;
        this.ivHeader = ivHeader;
        this.rvBeGoodAt = rvBeGoodAt;
        this.rvMember = rvMember;
        this.scrollView = scrollView;
        this.tvConsult = tvConsult;
        this.tvCount = tvCount;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.tvOrder = tvOrder;
        this.tvStation = tvStation;
    }

    @NonNull
    public static ActivityExpertTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout params and the inflated root is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExpertTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityExpertTeamDetailsBinding>inflateInternal(inflater, R.layout.activity_expert_team_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityExpertTeamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExpertTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root is inflated detached and gets no layout params from a
        // parent.
        return ViewDataBinding.<ActivityExpertTeamDetailsBinding>inflateInternal(inflater, R.layout.activity_expert_team_details, null, false, component);
    }
    public static ActivityExpertTeamDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityExpertTeamDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_expert_team_details, because the layout id selects
        // which binding class is created and the cast depends on it.
        return (ActivityExpertTeamDetailsBinding)bind(component, view, R.layout.activity_expert_team_details);
    }
}
