/*
 * Holds the views of the expert-team item layout as public final fields and offers static ways to
 * get a binding for it. The inflate overloads without a component fall through to the deprecated
 * ones, passing DataBindingUtil's default component. Those call inflateInternal with this layout's
 * resource id, and bind wraps an already inflated view the same way. A subclass finds the views
 * and supplies them to the constructor.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import hx.resident.R;

/**
 * View references of R.layout.item_recycler_view_expert_team, one final field per view with an id.
 */
public abstract class ItemRecyclerViewExpertTeamBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView riv1;
    @NonNull
    public final RoundedImageView riv2;
    @NonNull
    public final RoundedImageView riv3;
    @NonNull
    public final RoundedImageView riv4;
    @NonNull
    public final RelativeLayout rlHeaders;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvConsult;
    @NonNull
    public final TextView tvDetails;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOnline;
    @NonNull
    public final TextView tvStation;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks and goes straight to
     * the base class; the views arrive already looked up and are stored as given.
     */
    protected ItemRecyclerViewExpertTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView riv1, RoundedImageView riv2, RoundedImageView riv3, RoundedImageView riv4,
        RelativeLayout rlHeaders, LinearLayout root, TextView tvConsult, TextView tvDetails,
        TextView tvInfo, TextView tvName, TextView tvOnline, TextView tvStation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.riv1 = riv1;
        this.riv2 = riv2;
        this.riv3 = riv3;
        this.riv4 = riv4;
        this.rlHeaders = rlHeaders;
        this.root = root;
        this.tvConsult = tvConsult;
        this.tvDetails = tvDetails;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.tvOnline = tvOnline;
        this.tvStation = tvStation;
    }

    @NonNull
    public static ItemRecyclerViewExpertTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was set on DataBindingUtil. When attachToRoot
        // is true the new view is added to root; either way a non-null root supplies its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewExpertTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecyclerViewExpertTeamBinding>inflateInternal(inflater, R.layout.item_recycler_view_expert_team, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewExpertTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewExpertTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root element's XML layout parameters are dropped by the inflater and
        // the view is left unattached for the caller to add.
        return ViewDataBinding.<ItemRecyclerViewExpertTeamBinding>inflateInternal(inflater, R.layout.item_recycler_view_expert_team, null, false, component);
    }
    public static ItemRecyclerViewExpertTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewExpertTeamBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of this layout; bind finds or creates the binding for
        // that layout id.
        return (ItemRecyclerViewExpertTeamBinding)bind(component, view, R.layout.item_recycler_view_expert_team);
    }
}
