/*
 * Abstract binding for item_photo_viewer that exposes a single ImageView, ivPhoto, as a public
 * final field, set once by the subclass constructor. The inflate overloads create the layout and
 * its binding together. The bind overloads wrap an already inflated view. All paths reach a
 * library call keyed by R.layout.item_photo_viewer. The overloads with no component argument pass
 * DataBindingUtil's default component.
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

import hx.resident.R;

/**
 * View references of R.layout.item_photo_viewer, one final field per view with an id.
 */
public abstract class ItemPhotoViewerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPhoto;

    /**
     * The subclass passes slot 1 of its bindings array, cast to ImageView, as ivPhoto.
     */
    protected ItemPhotoViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivPhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto = ivPhoto;
    }

    @NonNull
    public static ItemPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the registered default component, or null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root joins root. Otherwise root only provides layout
        // parameters.
        return ViewDataBinding.<ItemPhotoViewerBinding>inflateInternal(inflater, R.layout.item_photo_viewer, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the root has no container layout parameters yet.
        return ViewDataBinding.<ItemPhotoViewerBinding>inflateInternal(inflater, R.layout.item_photo_viewer, null, false, component);
    }
    public static ItemPhotoViewerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPhotoViewerBinding bind(@NonNull View view, @Nullable Object component) {
        // The library returns a ViewDataBinding for this layout id, which is cast here.
        return (ItemPhotoViewerBinding)bind(component, view, R.layout.item_photo_viewer);
    }
}
