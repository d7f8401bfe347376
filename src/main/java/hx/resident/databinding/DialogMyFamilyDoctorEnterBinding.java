/*
 * Exposes the five id'd views of dialog_my_family_doctor_enter: an EditText, two LinearLayouts and
 * two TextViews. It also supplies the static factories that inflate that layout or attach to an
 * existing root. Each inflate overload resolves to ViewDataBinding.inflateInternal with this
 * layout id, and each bind overload resolves to ViewDataBinding.bind. The library then builds the
 * concrete subclass registered for the layout. Callers get the views typed here and read or wire
 * them directly.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.dialog_my_family_doctor_enter, one final field per view with an id.
 */
public abstract class DialogMyFamilyDoctorEnterBinding extends ViewDataBinding {
    /**
     * Nothing in the binding writes to or reads from this field, because the layout has no
     * variables. Any text the user types must be pulled from the view by calling code.
     */
    @NonNull
    public final EditText etReason;
    @NonNull
    public final LinearLayout llBind;
    @NonNull
    public final LinearLayout llSign;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvEnter;

    /**
     * Subclasses pass the views in this parameter order. The order differs from their slot order
     * in the array, so each argument must be matched by type and name.
     */
    protected DialogMyFamilyDoctorEnterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etReason, LinearLayout llBind, LinearLayout llSign, TextView tvCancel,
        TextView tvEnter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etReason = etReason;
        this.llBind = llBind;
        this.llSign = llSign;
        this.tvCancel = tvCancel;
        this.tvEnter = tvEnter;
    }

    @NonNull
    public static DialogMyFamilyDoctorEnterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMyFamilyDoctorEnterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, the view gets root's layout params but
        // stays detached.
        return ViewDataBinding.<DialogMyFamilyDoctorEnterBinding>inflateInternal(inflater, R.layout.dialog_my_family_doctor_enter, root, attachToRoot, component);
    }
    @NonNull
    public static DialogMyFamilyDoctorEnterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMyFamilyDoctorEnterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned root has no layout params until the caller adds it,
        // for example as dialog content.
        return ViewDataBinding.<DialogMyFamilyDoctorEnterBinding>inflateInternal(inflater, R.layout.dialog_my_family_doctor_enter, null, false, component);
    }
    public static DialogMyFamilyDoctorEnterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogMyFamilyDoctorEnterBinding bind(@NonNull View view, @Nullable Object component) {
        // Casting is valid only when the view is a dialog_my_family_doctor_enter root.
        return (DialogMyFamilyDoctorEnterBinding)bind(component, view, R.layout.dialog_my_family_doctor_enter);
    }
}
