/*
 * Gives typed access to the ten views with ids in the view_dialog layout: seven text views, two
 * image views and one GridView. The four inflate overloads and two bind overloads differ only in
 * parent and component handling, and every one ends in the base library with R.layout.view_dialog.
 * The concrete subclass returned has all final fields assigned in its constructor, so callers can
 * wire listeners or set text right after inflation.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.view_dialog, one final field per view with an id.
 */
public abstract class ViewDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView dialogExpertMore;
    /**
     * As with any GridView, it shows nothing until an adapter is set on it.
     */
    @NonNull
    public final GridView dialogHead;
    @NonNull
    public final ImageView dialogIv;
    @NonNull
    public final TextView dialogLately;
    @NonNull
    public final TextView dialogName;
    @NonNull
    public final TextView dialogPhone;
    @NonNull
    public final ImageView dialogPhoneIv;
    @NonNull
    public final TextView dialogSite;
    @NonNull
    public final TextView lineNumber;
    @NonNull
    public final TextView lineNumberEx;

    /**
     * Parameters follow the fields' alphabetical order, not the layout's slot order. A subclass
     * must match them position by position, and because most are TextViews, a wrong position would
     * not fail a cast.
     */
    protected ViewDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView dialogExpertMore, GridView dialogHead, ImageView dialogIv, TextView dialogLately,
        TextView dialogName, TextView dialogPhone, ImageView dialogPhoneIv, TextView dialogSite,
        TextView lineNumber, TextView lineNumberEx) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogExpertMore = dialogExpertMore;
        this.dialogHead = dialogHead;
        this.dialogIv = dialogIv;
        this.dialogLately = dialogLately;
        this.dialogName = dialogName;
        this.dialogPhone = dialogPhone;
        this.dialogPhoneIv = dialogPhoneIv;
        this.dialogSite = dialogSite;
        this.lineNumber = lineNumber;
        this.lineNumberEx = lineNumberEx;
    }

    @NonNull
    public static ViewDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters.
        return ViewDataBinding.<ViewDialogBinding>inflateInternal(inflater, R.layout.view_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static ViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent leaves the root detached and without parent layout parameters.
        return ViewDataBinding.<ViewDialogBinding>inflateInternal(inflater, R.layout.view_dialog, null, false, component);
    }
    public static ViewDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a view_dialog inflation.
        return (ViewDialogBinding)bind(component, view, R.layout.view_dialog);
    }
}
