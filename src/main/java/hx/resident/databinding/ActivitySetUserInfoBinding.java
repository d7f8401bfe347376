/*
 * Gives typed access to the views of the user profile layout. The layout has four
 * TextInputEditText fields, each with a pair of plain line views, plus a back icon, an edit icon,
 * two icons beside the user id input and two RadioButtons. It also has a RoundedImageView from the
 * makeramen library, a container and two TextViews. All twenty-two fields are final, non-null and
 * set once through the protected constructor, so every id must exist in the layout. Callers get an
 * instance from inflate, which creates the tree, or from bind, which wraps an existing one. The
 * component-free overloads pass DataBindingUtil's default component to the overloads that name
 * R.layout.activity_set_user_info.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import hx.resident.R;

/**
 * View references of R.layout.activity_set_user_info, one final field per view with an id.
 */
public abstract class ActivitySetUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText etAddress;
    @NonNull
    public final TextInputEditText etName;
    @NonNull
    public final TextInputEditText etNickname;
    @NonNull
    public final TextInputEditText etUserID;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClearID;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final ImageView ivOkID;
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * The two RadioButtons are exposed separately, so any link between them depends on the layout,
     * for example a shared RadioGroup, or on caller code; this binding does not join them.
     */
    @NonNull
    public final RadioButton rbMan;
    @NonNull
    public final RadioButton rbWoman;
    /**
     * Typed as RoundedImageView from the com.makeramen library, so that library must be on the
     * classpath for this class to load.
     */
    @NonNull
    public final RoundedImageView rivHeader;
    @NonNull
    public final TextView tvCommunity;
    @NonNull
    public final TextView tvNext;
    /**
     * Each input has a pair of plain Views, a line and a Selete line, exposed only as View, so
     * callers can switch their visibility or color but nothing widget-specific.
     */
    @NonNull
    public final View vAddressLine;
    @NonNull
    public final View vAddressLineSelete;
    @NonNull
    public final View vNameLine;
    @NonNull
    public final View vNameLineSelete;
    @NonNull
    public final View vNicknameLine;
    @NonNull
    public final View vNicknameLineSelete;
    @NonNull
    public final View vUserIDLine;
    @NonNull
    public final View vUserIDLineSelete;

    /**
     * Twenty-two views arrive in alphabetical field order. Groups share a type: four
     * TextInputEditTexts, four ImageViews and eight plain Views. A subclass that passes two of one
     * type in swapped slots still compiles and wires, for example, the name input to the nickname
     * field.
     */
    protected ActivitySetUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText etAddress, TextInputEditText etName, TextInputEditText etNickname,
        TextInputEditText etUserID, ImageView ivBack, ImageView ivClearID, ImageView ivEdit,
        ImageView ivOkID, LinearLayout linearLayout, RadioButton rbMan, RadioButton rbWoman,
        RoundedImageView rivHeader, TextView tvCommunity, TextView tvNext, View vAddressLine,
        View vAddressLineSelete, View vNameLine, View vNameLineSelete, View vNicknameLine,
        View vNicknameLineSelete, View vUserIDLine, View vUserIDLineSelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAddress = etAddress;
        this.etName = etName;
        this.etNickname = etNickname;
        this.etUserID = etUserID;
        this.ivBack = ivBack;
        this.ivClearID = ivClearID;
        this.ivEdit = ivEdit;
        this.ivOkID = ivOkID;
        this.linearLayout = linearLayout;
        this.rbMan = rbMan;
        this.rbWoman = rbWoman;
        this.rivHeader = rivHeader;
        this.tvCommunity = tvCommunity;
        this.tvNext = tvNext;
        this.vAddressLine = vAddressLine;
        this.vAddressLineSelete = vAddressLineSelete;
        this.vNameLine = vNameLine;
        this.vNameLineSelete = vNameLineSelete;
        this.vNicknameLine = vNicknameLine;
        this.vNicknameLineSelete = vNicknameLineSelete;
        this.vUserIDLine = vUserIDLine;
        this.vUserIDLineSelete = vUserIDLineSelete;
    }

    @NonNull
    public static ActivitySetUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root may be null and only
        // supplies layout parameters for the top element.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySetUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySetUserInfoBinding>inflateInternal(inflater, R.layout.activity_set_user_info, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySetUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySetUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and does not attach, so the top element's layout parameters are
        // dropped and the caller places the view.
        return ViewDataBinding.<ActivitySetUserInfoBinding>inflateInternal(inflater, R.layout.activity_set_user_info, null, false, component);
    }
    public static ActivitySetUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySetUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding the library returns for this view is
        // of another layout type.
        return (ActivitySetUserInfoBinding)bind(component, view, R.layout.activity_set_user_info);
    }
}
