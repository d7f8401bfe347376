/*
 * Exposes the six id'd views of dialog_score: a LinearLayout, a StarBar from hx.resident.view and
 * four TextViews. It also provides the static factories that inflate that layout or bind an
 * inflated root. The inflate overloads reach ViewDataBinding.inflateInternal with this layout id,
 * and the bind overloads reach ViewDataBinding.bind, which construct the concrete subclass.
 * Nothing here reads the StarBar or sets text. Calling code works with the fields directly.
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

import hx.resident.R;
import hx.resident.view.StarBar;

/**
 * View references of R.layout.dialog_score, one final field per view with an id.
 */
public abstract class DialogScoreBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final StarBar starBards;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvEnter;
    @NonNull
    public final TextView tvEnter1;
    @NonNull
    public final TextView tvHint;

    /**
     * The parameter order is linearLayout, starBards, tvCancel, tvEnter, tvEnter1, tvHint, and
     * subclasses must follow it. The four TextViews can be swapped without a compile error.
     */
    protected DialogScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout linearLayout, StarBar starBards, TextView tvCancel, TextView tvEnter,
        TextView tvEnter1, TextView tvHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.starBards = starBards;
        this.tvCancel = tvCancel;
        this.tvEnter = tvEnter;
        this.tvEnter1 = tvEnter1;
        this.tvHint = tvHint;
    }

    @NonNull
    public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a root and attachToRoot false, the view receives root's layout params but is not
        // added to it.
        return ViewDataBinding.<DialogScoreBinding>inflateInternal(inflater, R.layout.dialog_score, root, attachToRoot, component);
    }
    @NonNull
    public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, so the caller must place the returned root itself.
        return ViewDataBinding.<DialogScoreBinding>inflateInternal(inflater, R.layout.dialog_score, null, false, component);
    }
    public static DialogScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogScoreBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast is valid only for a dialog_score root view.
        return (DialogScoreBinding)bind(component, view, R.layout.dialog_score);
    }
}
