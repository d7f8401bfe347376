/*
 * Gives typed, final access to the seven id-bearing views of the
 * item_recycler_view_message_consult layout, and the static entry points that inflate or attach
 * it. The short overloads add DataBindingUtil.getDefaultComponent and delegate to the deprecated
 * overloads. Those overloads call inflateInternal, or bind, with
 * R.layout.item_recycler_view_message_consult. The constructor is the only place the fields are
 * set, so a subclass must deliver every view, already cast to the declared type, at construction.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.item_recycler_view_message_consult, one final field per view with an id.
 */
public abstract class ItemRecyclerViewMessageConsultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivType;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView tvDoctorType;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNewTime;
    @NonNull
    public final TextView tvState;
    /**
     * vHint is typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vHint;

    /**
     * Parameters run in alphabetical field order; four TextView parameters sit side by side, so
     * swapping two of them in a subclass call would still compile and bind the wrong views.
     */
    protected ItemRecyclerViewMessageConsultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivType, RelativeLayout root, TextView tvDoctorType, TextView tvName,
        TextView tvNewTime, TextView tvState, View vHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivType = ivType;
        this.root = root;
        this.tvDoctorType = tvDoctorType;
        this.tvName = tvName;
        this.tvNewTime = tvNewTime;
        this.tvState = tvState;
        this.vHint = vHint;
    }

    @NonNull
    public static ItemRecyclerViewMessageConsultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the returned root still has to be a view of this
        // layout for later bind calls to find this binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewMessageConsultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecyclerViewMessageConsultBinding>inflateInternal(inflater, R.layout.item_recycler_view_message_consult, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerViewMessageConsultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerViewMessageConsultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the returned root has no layout
        // parameters from a container until the caller adds it.
        return ViewDataBinding.<ItemRecyclerViewMessageConsultBinding>inflateInternal(inflater, R.layout.item_recycler_view_message_consult, null, false, component);
    }
    public static ItemRecyclerViewMessageConsultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerViewMessageConsultBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRecyclerViewMessageConsultBinding)bind(component, view, R.layout.item_recycler_view_message_consult);
    }
}
