/*
 * Exposes four views of the doctor team item layout as public final fields: a RoundedImageView, a
 * LinearLayout field named root, and two text views. Static factories inflate
 * R.layout.item_recycler_view_doctor_team through ViewDataBinding.inflateInternal or wrap an
 * existing view through bind, and the overloads without a component take
 * DataBindingUtil.getDefaultComponent. Callers fill the views after a factory returns, because
 * nothing here sets their content.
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
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import hx.resident.R;

/**
 * View references of R.layout.item_recycler_view_doctor_team, one final field per view with an id.
 */
public abstract class ItemRecyclerViewDoctorTeamBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView rivHeader;
    /**
     * A child view with id root. The top of the layout is a separate view that ViewDataBinding
     * returns from getRoot.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOnline;

    /**
     * Views arrive in field name order, rivHeader first and tvOnline last. The final fields pin
     * them for the life of the binding.
     */
    protected ItemRecyclerViewDoctorTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView rivHeader, LinearLayout root, TextView tvName, TextView tvOnline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rivHeader = rivHeader;
        this.root = root;
        this.tvName = tvName;
        this.tvOnline = tvOnline;
    }

    /**
     * The parameter root is the parent used for layout params. With attachToRoot false, the row is
     * not added to it.
     */
    @NonNull
    public static ItemRecyclerViewDoctorTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewDoctorTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecyclerViewDoctorTeamBinding>inflateInternal(inflater, R.layout.item_recycler_view_doctor_team, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so layout params from the layout's root element are lost.
     */
    @NonNull
    public static ItemRecyclerViewDoctorTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewDoctorTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemRecyclerViewDoctorTeamBinding>inflateInternal(inflater, R.layout.item_recycler_view_doctor_team, null, false, component);
    }
    /**
     * Expects the root of a view inflated from R.layout.item_recycler_view_doctor_team, since the
     * lookup uses that layout id.
     */
    public static ItemRecyclerViewDoctorTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewDoctorTeamBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRecyclerViewDoctorTeamBinding)bind(component, view, R.layout.item_recycler_view_doctor_team);
    }
}
