/*
 * Holds references to the delete button and the photo view of the photo list item. The inflate and
 * bind overloads without a component fetch DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated overloads. Those call ViewDataBinding with R.layout.item_recyclerview_photo.
 * ItemRecyclerviewPhotoBindingImpl supplies both views through the protected constructor after
 * locating them.
 */
package hx.resident.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import hx.resident.R;

/**
 * View references of R.layout.item_recyclerview_photo, one final field per view with an id.
 */
public abstract class ItemRecyclerviewPhotoBinding extends ViewDataBinding {
    /**
     * An ImageButton, so click handling for this view is attached by the code that uses the
     * binding.
     */
    @NonNull
    public final ImageButton ibDelete;
    @NonNull
    public final ImageView ivPhoto;

    /**
     * Views are taken in field order, ibDelete before ivPhoto.
     */
    protected ItemRecyclerviewPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton ibDelete, ImageView ivPhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibDelete = ibDelete;
        this.ivPhoto = ivPhoto;
    }

    @NonNull
    public static ItemRecyclerviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and otherwise behaves like the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_recyclerview_photo; with attachToRoot false, root only provides
        // layout parameters.
        return ViewDataBinding.<ItemRecyclerviewPhotoBinding>inflateInternal(inflater, R.layout.item_recyclerview_photo, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRecyclerviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false leave the new tree detached.
        return ViewDataBinding.<ItemRecyclerviewPhotoBinding>inflateInternal(inflater, R.layout.item_recyclerview_photo, null, false, component);
    }
    public static ItemRecyclerviewPhotoBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerviewPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from the photo item layout, because the lookup is keyed
        // by that id.
        return (ItemRecyclerviewPhotoBinding)bind(component, view, R.layout.item_recyclerview_photo);
    }
}
