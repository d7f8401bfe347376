/*
 * Keeps the eight views with ids in the item_recycler_view_help_family layout as public final
 * fields: a CircleImageView, the root LinearLayout and six TextViews. Static inflate methods pass
 * this layout id to inflateInternal with a component, using DataBindingUtil's default when none is
 * given. bind wraps a view already inflated from the layout.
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

import de.hdodenhof.circleimageview.CircleImageView;

import hx.resident.R;

/**
 * View references of R.layout.item_recycler_view_help_family, one final field per view with an id.
 */
public abstract class ItemRecyclerViewHelpFamilyBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView ivHeader;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvCommunity;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRole;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvSign;
    @NonNull
    public final TextView tvSignTeam;

    /**
     * The six TextView parameters share a type, so their order, alphabetical by field name, is all
     * that puts each view in its field. _localFieldCount goes straight to the base class.
     */
    protected ItemRecyclerViewHelpFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircleImageView ivHeader, LinearLayout root, TextView tvCommunity, TextView tvName,
        TextView tvRole, TextView tvSex, TextView tvSign, TextView tvSignTeam) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeader = ivHeader;
        this.root = root;
        this.tvCommunity = tvCommunity;
        this.tvName = tvName;
        this.tvRole = tvRole;
        this.tvSex = tvSex;
        this.tvSign = tvSign;
        this.tvSignTeam = tvSignTeam;
    }

    @NonNull
    public static ItemRecyclerViewHelpFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root; with false, root is used only for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewHelpFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This overload is marked deprecated, yet every non-deprecated inflate with a parent ends
        // here with the default component.
        return ViewDataBinding.<ItemRecyclerViewHelpFamilyBinding>inflateInternal(inflater, R.layout.item_recycler_view_help_family, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewHelpFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewHelpFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent and no attach, so the caller adds the root view and its XML layout
        // parameters are dropped.
        return ViewDataBinding.<ItemRecyclerViewHelpFamilyBinding>inflateInternal(inflater, R.layout.item_recycler_view_help_family, null, false, component);
    }
    public static ItemRecyclerViewHelpFamilyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewHelpFamilyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of this layout.
        return (ItemRecyclerViewHelpFamilyBinding)bind(component, view, R.layout.item_recycler_view_help_family);
    }
}
