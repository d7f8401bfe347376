/*
 * Backs a RecyclerView list of doctors from which the user picks one. onBindViewHolder fills each
 * row from a Doctor and stamps the row root with its position as a tag. ViewHolder.onClick reads
 * that tag back, stores it in the shared select field, redraws every row so only the selected one
 * gets the highlighted shadow, and then forwards the tap to an optional listener. getSelect lets
 * the owner read the current choice afterwards.
 */
package hx.resident.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sxu.shadowdrawable.ShadowDrawable;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewDoctorSelectBinding;
import hx.resident.entity.Doctor;
import hx.resident.utils.UIUtil;

import java.util.ArrayList;

public class DoctorSelectAdapter extends RecyclerView.Adapter<DoctorSelectAdapter.ViewHolder> {

    private ArrayList<Doctor> list;
    /**
     * Glide options shared by every row: the default header image serves as both placeholder and
     * error image, and images are center-cropped.
     */
    private RequestOptions options;
    private OnItemViewClickListener onItemViewClickListener;
    /**
     * Position of the highlighted row. It starts at 0, so the first doctor is highlighted before
     * any tap.
     */
    private int select;
    private int radius;

    public DoctorSelectAdapter(Context context, ArrayList<Doctor> list) {
        this.list = list;
        options = new RequestOptions()
                .placeholder(R.mipmap.img_doctor_header_default)
                .error(R.mipmap.img_doctor_header_default)
                .centerCrop();
        // Converted once from 12 dp to pixels for the context's screen density and reused for the
        // shadow on each bind.
        radius = UIUtil.dip2px(context, 12);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerViewDoctorSelectBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_recycler_view_doctor_select, parent, false
        );
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag carries the adapter position to ViewHolder.onClick. It is rewritten on every
        // bind because recycled views move between positions.
        holder.binding.root.setTag(position);
        // Both branches set a shadow, so a recycled view never keeps the highlight of the row it
        // showed before.
        if (select == position) {
            ShadowDrawable.setShadowDrawable(holder.binding.root,
                    Color.WHITE, radius,
                    0x6600beff, radius,
                    0, 0);
        } else {
            ShadowDrawable.setShadowDrawable(holder.binding.root,
                    Color.WHITE, radius,
                    0x66c4c4c4, radius,
                    0, 0);
        }

        Doctor doctor = list.get(position);
        // Clearing Glide's pending request first stops a load started for the view's previous row
        // from overwriting the default image later.
        if (TextUtils.isEmpty(doctor.getHeaderUrl())) {
            Glide.with(holder.binding.getRoot().getContext()).clear(holder.binding.rivHeader);
            holder.binding.rivHeader.setImageResource(R.mipmap.img_doctor_header_default);
        } else {
            Glide.with(holder.binding.getRoot().getContext()).load(doctor.getHeaderUrl()).apply(options).into(holder.binding.rivHeader);
        }
        holder.binding.tvName.setText(doctor.getName());
        holder.binding.tvType.setText(doctor.getType());
        if (doctor.isOnline()) {
            holder.binding.tvOnline.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvOnline.setVisibility(View.GONE);
        }
        // Scores 0 to 4 enable that many leading stars. Any other value, including negatives and
        // anything from 5 up, enables all five. For score 3, stars 1 to 3 are enabled and stars 4
        // and 5 are disabled.
        switch (doctor.getScore()) {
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
            default:
                holder.binding.ivStar1.setEnabled(true);
                holder.binding.ivStar2.setEnabled(true);
                holder.binding.ivStar3.setEnabled(true);
                holder.binding.ivStar4.setEnabled(true);
                holder.binding.ivStar5.setEnabled(true);
                break;
        }
        holder.binding.tvStation.setText(doctor.getStation());
        // An empty or null specialty shows a fixed placeholder text instead of a blank field.
        holder.binding.tvBeGoodAt.setText(TextUtils.isEmpty(doctor.getBeGoodAt()) ? "暂无" : doctor.getBeGoodAt());
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemRecyclerViewDoctorSelectBinding binding;

        ViewHolder(ItemRecyclerViewDoctorSelectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.root.setOnClickListener(this);
        }

        public void onClick(View view) {
            // Ignores taps on a view that has not been bound yet.
            if (view.getTag() == null) return;
            int position = (int) view.getTag();
            switch (view.getId()) {
                case R.id.root:
                    select = position;
                    // Redrawing every row is what removes the old highlight. Setting select alone
                    // would leave the previously chosen row showing the selected shadow until it
                    // is rebound.
                    notifyDataSetChanged();
                    if (onItemViewClickListener != null)
                        onItemViewClickListener.onItemClick(view, position);
                    break;
            }
        }
    }

    /**
     * Returns the last tapped position, or 0 if no row has been tapped.
     */
    public int getSelect() {
        return select;
    }

    public interface OnItemViewClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }
}
