/*
 * Gives typed access to the views of the activity_image_text_consult layout. These include an
 * EditTextWithScrollView from hx.resident.view, a RecyclerView, three LinearLayout rows and
 * several TextViews. The static inflate and bind overloads all reach the library with
 * R.layout.activity_image_text_consult, which builds the concrete subclass. That subclass assigns
 * every final field once in its constructor. Callers then reach each view through a field instead
 * of a lookup by id.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hx.resident.R;
import hx.resident.view.EditTextWithScrollView;

/**
 * View references of R.layout.activity_image_text_consult, one final field per view with an id.
 */
public abstract class ActivityImageTextConsultBinding extends ViewDataBinding {
    /**
     * Declared as the app's EditTextWithScrollView. The layout must use that class for etRemarks,
     * or the subclass cast fails when the binding is built.
     */
    @NonNull
    public final EditTextWithScrollView etRemarks;
    /**
     * Non-null because each field receives a view cast from the subclass's bindings array.
     * Construction fails before a wrong or missing view could be stored.
     */
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ImageView ivUserRight;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout llDepartment;
    @NonNull
    public final LinearLayout llUser;
    @NonNull
    public final RecyclerView rvPhoto;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvDepartment;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNext;

    /**
     * Parameters follow field-name order. Three are LinearLayout and five are TextView, so
     * reordering them here without reordering the subclass arguments would silently hand views to
     * the wrong fields.
     */
    protected ActivityImageTextConsultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditTextWithScrollView etRemarks, ImageButton ibBack, ImageView ivUserRight,
        LinearLayout linearLayout, LinearLayout llDepartment, LinearLayout llUser,
        RecyclerView rvPhoto, TextView tvCount, TextView tvDepartment, TextView tvHint,
        TextView tvName, TextView tvNext) {
        // The local field count sizes the base class's table of observed objects. The subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.etRemarks = etRemarks;
        this.ibBack = ibBack;
        this.ivUserRight = ivUserRight;
        this.linearLayout = linearLayout;
        this.llDepartment = llDepartment;
        this.llUser = llUser;
        this.rvPhoto = rvPhoto;
        this.tvCount = tvCount;
        this.tvDepartment = tvDepartment;
        this.tvHint = tvHint;
        this.tvName = tvName;
        this.tvNext = tvNext;
    }

    @NonNull
    public static ActivityImageTextConsultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app has installed
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityImageTextConsultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout joins root as a child. With false, root only
        // provides layout parameters. The binding is for the inflated layout in both cases.
        return ViewDataBinding.<ActivityImageTextConsultBinding>inflateInternal(inflater, R.layout.activity_image_text_consult, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityImageTextConsultBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityImageTextConsultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and no attach. The caller must place getRoot() into a
        // hierarchy itself.
        return ViewDataBinding.<ActivityImageTextConsultBinding>inflateInternal(inflater, R.layout.activity_image_text_consult, null, false, component);
    }
    public static ActivityImageTextConsultBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_image_text_consult, because that
        // layout id selects the binding class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityImageTextConsultBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid because the library builds the class that belongs to this layout id.
        return (ActivityImageTextConsultBinding)bind(component, view, R.layout.activity_image_text_consult);
    }
}
