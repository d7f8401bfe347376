/*
 * Shows doctor avatars and names in a RecyclerView, optionally capped at showMax rows. Each bind
 * tags the row root with its position, which ViewHolder.onClick reads to report taps to an
 * optional listener. Unlike a selection list, it keeps no chosen-row state.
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
import hx.resident.databinding.ItemRecyclerViewDoctorTeamBinding;
import hx.resident.entity.Doctor;

import java.util.ArrayList;

public class DoctorTeamAdapter extends RecyclerView.Adapter<DoctorTeamAdapter.ViewHolder> {

    private ArrayList<Doctor> list;
    private RequestOptions options;
    private OnItemViewClickListener onItemViewClickListener;
    /**
     * Upper bound on rows shown. A value of 0 or below means no cap, and a cap at or above the
     * list size has no effect.
     */
    private int showMax;

    public DoctorTeamAdapter(ArrayList<Doctor> list) {
        this.list = list;
        options = new RequestOptions()
                .placeholder(R.mipmap.img_doctor_header_default)
                .error(R.mipmap.img_doctor_header_default)
                .centerCrop();
    }

    public DoctorTeamAdapter(ArrayList<Doctor> list, int showMax) {
        this.list = list;
        options = new RequestOptions()
                .placeholder(R.mipmap.img_doctor_header_default)
                .error(R.mipmap.img_doctor_header_default)
                .centerCrop();
        this.showMax = showMax;
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            // With 10 doctors, showMax 4 gives 4 rows and showMax 0 gives all 10; showMax 4 with 3
            // doctors gives 3. Because positions never reach past the cap, onBindViewHolder only
            // reads the first showMax entries.
            if (showMax > 0 && showMax < list.size()) {
                return showMax;
            } else {
                return list.size();
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerViewDoctorTeamBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_recycler_view_doctor_team, parent, false
        );
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.root.setTag(position);
        Doctor doctor = list.get(position);
        // Clearing the view's pending Glide request keeps an older load for a recycled row from
        // replacing the default image.
        if (TextUtils.isEmpty(doctor.getHeaderUrl())) {
            Glide.with(holder.binding.getRoot().getContext()).clear(holder.binding.rivHeader);
            holder.binding.rivHeader.setImageResource(R.mipmap.img_doctor_header_default);
        } else {
            Glide.with(holder.binding.getRoot().getContext()).load(doctor.getHeaderUrl()).apply(options).into(holder.binding.rivHeader);
        }
        // Online doctors show the badge with one name colour, and offline doctors hide it and use
        // another. Both are set every time because rows are recycled.
        if (doctor.isOnline()) {
            holder.binding.tvOnline.setVisibility(View.VISIBLE);
            holder.binding.tvName.setTextColor(0xff333333);
        } else {
            holder.binding.tvOnline.setVisibility(View.GONE);
            holder.binding.tvName.setTextColor(0xff999999);
        }
        holder.binding.tvName.setText(doctor.getName());
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemRecyclerViewDoctorTeamBinding binding;

        ViewHolder(ItemRecyclerViewDoctorTeamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.root.setOnClickListener(this);
        }

        public void onClick(View view) {
            // A view with no tag has not been bound, so the tap is dropped.
            if (view.getTag() == null) return;
            int position = (int) view.getTag();
            switch (view.getId()) {
                case R.id.root:
                    if (onItemViewClickListener != null)
                        onItemViewClickListener.onItemClick(view, position);
                    break;
            }
        }
    }


    /**
     * Only stores the new cap. getItemCount uses it the next time the RecyclerView asks, so the
     * caller must notify the adapter for the change to appear.
     */
    public void setShowMax(int showMax) {
        this.showMax = showMax;
    }

    public interface OnItemViewClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }
}
