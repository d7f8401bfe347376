/*
 * Shows options as chips with at most one selected. select starts at -1, so nothing is highlighted
 * at first. Tapping a chip's tvName makes it the selection, redraws the list and calls an optional
 * listener. setSelect lets the caller change the selection and redraws right away.
 */
package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewDoctorOptionBinding;
import hx.resident.entity.DoctorOption;

import java.util.ArrayList;

public class DoctorOptionAdapter extends RecyclerView.Adapter<DoctorOptionAdapter.ViewHolder> {
    private ArrayList<DoctorOption> list;
    private OnItemViewClickListener onItemViewClickListener;
    /**
     * -1 matches no position, so no chip is highlighted until a tap or a call to setSelect.
     */
    private int select = -1;

    public DoctorOptionAdapter(ArrayList<DoctorOption> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerViewDoctorOptionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recycler_view_doctor_option, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both branches set the colour and background so recycled chips drop any earlier
        // highlight.
        if (position == select) {
            holder.binding.tvName.setTextColor(0xff03815e);
            holder.binding.tvName.setBackgroundResource(R.drawable.bg_oval_option_green);
        } else {
            holder.binding.tvName.setTextColor(0xff999999);
            holder.binding.tvName.setBackgroundResource(R.drawable.selector_bg_oval_gray_green);
        }
        holder.binding.tvName.setText(list.get(position).getName());
        // The tag goes on tvName rather than the root, because tvName is the only registered click
        // target.
        holder.binding.tvName.setTag(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRecyclerViewDoctorOptionBinding binding;

        ViewHolder(ItemRecyclerViewDoctorOptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.tvName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Chips that were never bound have no tag, and the click is dropped.
            if (v.getTag() == null) return;
            int position = (int) v.getTag();
            int id = v.getId();
            if (id == R.id.tvName) {
                select = position;
                // Every row is redrawn so the previously selected chip returns to the normal
                // style.
                notifyDataSetChanged();
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemClick(v, position);
                }
            }
        }
    }

    /**
     * This redraws immediately, unlike CommunityAdapter.setSelect. For example, setSelect(-1), or
     * any index outside the list, clears the highlight.
     */
    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onItemClick(View v, int position);
    }
}
