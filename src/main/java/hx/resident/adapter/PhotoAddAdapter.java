/*
 * Shows a RecyclerView list of PhotoInfo items, where an item with state -1 is the add-photo tile
 * and the other items are photos with a delete button. Each holder is created from a data-bound
 * item_recyclerview_photo layout and registers this adapter as the click listener for both its
 * image and its delete button. onBindViewHolder stores the item's position as the indexTag on both
 * views. onClick reads that tag back to call onAdd, onLook or onDelete on the registered
 * OnImageAddListener. Clicks do nothing until setOnImageAddListener has been called.
 */
package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerviewPhotoBinding;
import hx.resident.entity.PhotoInfo;
import hx.resident.utils.ExceptionUtil;

import java.util.ArrayList;

public class PhotoAddAdapter extends RecyclerView.Adapter<PhotoAddAdapter.ViewHolder> implements View.OnClickListener {
    private ArrayList<PhotoInfo> list;
    /**
     * Built once: photos are center-cropped, and the default image shows while loading and on
     * error.
     */
    private RequestOptions options;
    private OnImageAddListener onImageAddListener;
    public PhotoAddAdapter(ArrayList<PhotoInfo> list) {
        this.list = list;
        options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.img_default)
                .placeholder(R.mipmap.img_default);
    }

    @Override
    public int getItemCount() {
        if (list == null) return 0;
        return list.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerviewPhotoBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_recyclerview_photo, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onClick(View v) {
        if (onImageAddListener == null)
            return;
        // A view that has no index tag yet, because it has never been bound, is ignored.
        if (v.getTag(R.id.indexTag) == null)
            return;
        int index;
        // A tag that is not an Integer makes the cast fail; the exception goes to ExceptionUtil
        // and the click is dropped.
        try {
            index = (int) v.getTag(R.id.indexTag);
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
            return;
        }
        switch (v.getId()) {
            case R.id.ivPhoto:
                // state -1 marks the "add photo" placeholder item
                if (list.get(index).getState() == -1) {
                    onImageAddListener.onAdd(v, index);
                } else {
                    onImageAddListener.onLook(v, index);
                }
                break;
            case R.id.ibDelete:
                onImageAddListener.onDelete(v, index);
                break;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            PhotoInfo info = list.get(position);
            // The add tile hides the delete button and clears any pending Glide load, so a photo
            // loading into a recycled view cannot replace the add icon.
            if (info.getState() == -1) {
                holder.binding.ibDelete.setVisibility(View.GONE);
                Glide.with(holder.binding.getRoot()).clear(holder.binding.ivPhoto);
                holder.binding.ivPhoto.setImageResource(R.mipmap.img_photo_add);
            } else {
                holder.binding.ibDelete.setVisibility(View.VISIBLE);
                // A photo with an empty path shows the default image and starts no load.
                if (TextUtils.isEmpty(info.getPath())) {
                    Glide.with(holder.binding.getRoot()).clear(holder.binding.ivPhoto);
                    holder.binding.ivPhoto.setImageResource(R.mipmap.img_default);
                } else {
                    Glide.with(holder.binding.getRoot())
                            .load(info.getPath())
                            .apply(options)
                            .into(holder.binding.ivPhoto);
                }
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        // The tags are set after the try block, so clicks still carry a position even when binding
        // threw. The index is the position at bind time and changes only when the row is bound
        // again.
        holder.binding.ivPhoto.setTag(R.id.indexTag, position);
        holder.binding.ibDelete.setTag(R.id.indexTag, position);
    }

    public void setOnImageAddListener(OnImageAddListener onImageAddListener) {
        this.onImageAddListener = onImageAddListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemRecyclerviewPhotoBinding binding;

        ViewHolder(ItemRecyclerviewPhotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // One listener serves every holder; onClick tells the two views apart by id.
            this.binding.ivPhoto.setOnClickListener(PhotoAddAdapter.this);
            this.binding.ibDelete.setOnClickListener(PhotoAddAdapter.this);
        }
    }

    /**
     * Each callback gets the clicked view and the adapter position stored as its tag at bind time.
     */
    public interface OnImageAddListener {
        void onAdd(View v, int index);

        void onLook(View v, int index);

        void onDelete(View v, int index);
    }

}
