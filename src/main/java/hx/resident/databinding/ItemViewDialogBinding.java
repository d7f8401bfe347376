/*
 * Gives typed access to the three text views of the item_view_dialog layout: the content, the
 * cancel control and the confirm control. The inflate overloads, with or without a parent, and the
 * two bind overloads all reach the base library with R.layout.item_view_dialog. The concrete
 * subclass that is returned has these final fields set before any caller sees it.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.item_view_dialog, one final field per view with an id.
 */
public abstract class ItemViewDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView dialogCancel;
    @NonNull
    public final TextView dialogConfirm;
    @NonNull
    public final TextView dialogContent;

    /**
     * Parameters follow the fields' alphabetical order, which differs from the slot order the
     * subclass uses, so a subclass must pass each view in its matching position.
     */
    protected ItemViewDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView dialogCancel, TextView dialogConfirm, TextView dialogContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogCancel = dialogCancel;
        this.dialogConfirm = dialogConfirm;
        this.dialogContent = dialogContent;
    }

    @NonNull
    public static ItemViewDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemViewDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters and the root stays
        // unattached.
        return ViewDataBinding.<ItemViewDialogBinding>inflateInternal(inflater, R.layout.item_view_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static ItemViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemViewDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root is returned detached.
        return ViewDataBinding.<ItemViewDialogBinding>inflateInternal(inflater, R.layout.item_view_dialog, null, false, component);
    }
    public static ItemViewDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemViewDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an item_view_dialog inflation.
        return (ItemViewDialogBinding)bind(component, view, R.layout.item_view_dialog);
    }
}
