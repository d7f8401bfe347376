/*
 * Shows doctor cards with a header image loaded through Glide, name, type, an online marker, a
 * five-star score, station, and specialty text. Tapping a card passes its position to an optional
 * listener through the root view's tag. The Glide request options are built once in the
 * constructor and shared by every row.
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
import hx.resident.databinding.ItemRecyclerViewDoctorBinding;
import hx.resident.entity.Doctor;

import java.util.ArrayList;

public class DoctorAdapter extends RecyclerView.Adapter<DoctorAdapter.ViewHolder> {
    private ArrayList<Doctor> list;
    /**
     * Built once and reused for every image load, so all rows share the same placeholder, error
     * image and crop.
     */
    private RequestOptions options;
    private OnItemViewClickListener onItemViewClickListener;

    public DoctorAdapter(ArrayList<Doctor> list) {
        this.list = list;
        // The default header image appears both while a load is in progress and when a load fails.
        // centerCrop fills the view and crops any overflow.
        options = new RequestOptions()
                .placeholder(R.mipmap.img_doctor_header_default)
                .error(R.mipmap.img_doctor_header_default)
                .centerCrop();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerViewDoctorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recycler_view_doctor, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.binding.root.setTag(position);
        final Doctor doctor = list.get(position);
        String headUrl = doctor.getHeaderUrl();
        // For a null or empty URL, any pending Glide request on this view is cleared first. This
        // stops a load started for an earlier item in a recycled holder from landing here later.
        // The default image is then set directly.
        if (TextUtils.isEmpty(headUrl)) {
            Glide.with(holder.binding.getRoot().getContext()).clear(holder.binding.rivHeader);
            holder.binding.rivHeader.setImageResource(R.mipmap.img_doctor_header_default);
        } else {
            // The request is tied to the item view's context, and the image goes into rivHeader
            // using the shared options.
            Glide.with(holder.binding.getRoot().getContext())
                    .load(headUrl)
                    .apply(options)
                    .into(holder.binding.rivHeader);
        }
        holder.binding.tvName.setText(doctor.getName());
        holder.binding.tvType.setText(doctor.getType());
        // Visibility is set in both branches because a recycled holder may still show the marker
        // from a previous doctor.
        if (doctor.isOnline()) {
            holder.binding.tvOnline.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvOnline.setVisibility(View.GONE);
        }
        // The score enables that many stars, starting from the first, and disables the rest. For
        // example, a score of 3 enables stars 1 to 3 and disables stars 4 and 5.
        int score = doctor.getScore();
        switch (score) {
            case 0:
                holder.binding.ivStar1.setEnabled(false);
                holder.binding.ivStar2.setEnabled(false);
                holder.binding.ivStar3.setEnabled(false);
                holder.binding.ivStar4.setEnabled(false);
                holder.binding.ivStar5.setEnabled(false);
                break;
            case 1:
                holder.binding.ivStar1.setEnabled(true);
                holder.binding.ivStar2.setEnabled(false);
                holder.binding.ivStar3.setEnabled(false);
                holder.binding.ivStar4.setEnabled(false);
                holder.binding.ivStar5.setEnabled(false);
                break;
            case 2:
                holder.binding.ivStar1.setEnabled(true);
                holder.binding.ivStar2.setEnabled(true);
                holder.binding.ivStar3.setEnabled(false);
                holder.binding.ivStar4.setEnabled(false);
                holder.binding.ivStar5.setEnabled(false);
                break;
            case 3:
                holder.binding.ivStar1.setEnabled(true);
                holder.binding.ivStar2.setEnabled(true);
                holder.binding.ivStar3.setEnabled(true);
                holder.binding.ivStar4.setEnabled(false);
                holder.binding.ivStar5.setEnabled(false);
                break;
            case 4:
                holder.binding.ivStar1.setEnabled(true);
                holder.binding.ivStar2.setEnabled(true);
                holder.binding.ivStar3.setEnabled(true);
                holder.binding.ivStar4.setEnabled(true);
                holder.binding.ivStar5.setEnabled(false);
                break;
            // Every value not between 0 and 4 lands here and enables all five stars. That includes
            // 5, anything above 5, and negative values.
            default:
                holder.binding.ivStar1.setEnabled(true);
                holder.binding.ivStar2.setEnabled(true);
                holder.binding.ivStar3.setEnabled(true);
                holder.binding.ivStar4.setEnabled(true);
                holder.binding.ivStar5.setEnabled(true);
                break;
        }

        // Station text is set as given; only the specialty below has a fallback.
        holder.binding.tvStation.setText(doctor.getStation());
        // A null or empty specialty shows "暂无" ("none yet"), so the field is never blank.
        holder.binding.tvBeGoodAt.setText(TextUtils.isEmpty(doctor.getBeGoodAt()) ? "暂无" : doctor.getBeGoodAt());
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRecyclerViewDoctorBinding binding;

        ViewHolder(ItemRecyclerViewDoctorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A view with no tag has not been bound, so no position exists to report.
            if (v.getTag() == null) return;
            int position = (int) v.getTag();
            int id = v.getId();
            if (id == R.id.root) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemClick(v, position);
                }
            }
        }
    }

    /**
     * If no listener is set, taps are ignored after the position check.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onItemClick(View v, int position);
    }

}
