/*
 * Gives typed access to the two views of the photo viewer layout, a TextView and a ViewPager, so
 * callers need not look them up by id. A concrete subclass finds the views and hands them to the
 * protected constructor, which stores each once in a final field. Callers get an instance from
 * inflate, which creates the view tree, or from bind, which wraps a tree that already exists. The
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * overloads that name the layout resource.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hx.resident.R;

/**
 * View references of R.layout.activity_photo_viewer, one final field per view with an id.
 */
public abstract class ActivityPhotoViewerBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvIndex;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The subclass supplies the views in this parameter order and a local field count of zero,
     * which tells ViewDataBinding that it watches no observable fields.
     */
    protected ActivityPhotoViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvIndex, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvIndex = tvIndex;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false, root may be null and
        // only supplies layout parameters for the top element.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPhotoViewerBinding>inflateInternal(inflater, R.layout.activity_photo_viewer, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the top element's layout parameters are
        // dropped and the caller must place the view, for example with
        // setContentView(binding.getRoot()).
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityPhotoViewerBinding>inflateInternal(inflater, R.layout.activity_photo_viewer, null, false, component);
    }
    public static ActivityPhotoViewerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPhotoViewerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding the library returns for this view is
        // of another type.
        return (ActivityPhotoViewerBinding)bind(component, view, R.layout.activity_photo_viewer);
    }
}
