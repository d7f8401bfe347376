/*
 * Renders the user's consultations as data-bound RecyclerView rows. Each row shows a type icon,
 * the doctor's name and type, the consulting person's name, the formatted consult time and a
 * coloured status label. The label comes from getState combined with getIs_phone, getIsConfirm and
 * getScore. The bound position is stored in the row root's tag, and the ViewHolder's click handler
 * passes it to the listener registered through setOnItemViewClickListener.
 */
package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewMyConsultBinding;
import hx.resident.entity.Consult;
import hx.resident.entity.Doctor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class MyConsultAdapter extends RecyclerView.Adapter<MyConsultAdapter.ViewHolder> {

    private ArrayList<Consult> list;
    private SimpleDateFormat sdf;
    private OnItemViewClickListener onItemViewClickListener;

    public MyConsultAdapter(ArrayList<Consult> list) {
        this.list = list;
        // This one formatter is shared by all rows and prints dates as year, month and day with
        // Chinese unit characters plus a 24-hour clock.
        sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerViewMyConsultBinding itemRecyclerViewMyConsultBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recycler_view_my_consult, parent, false);
        return new ViewHolder(itemRecyclerViewMyConsultBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Storing the position on every bind lets onClick report the row currently shown rather
        // than the row the holder was first bound to.
        holder.binding.root.setTag(position);
        Consult consult = list.get(position);
        // Type 1 selects the photo icon, type 2 the phone icon, and anything else the unknown
        // icon.
        switch (consult.getType()) {
            case 1:
                holder.binding.ivType.setImageResource(R.mipmap.icon_photo_consult);
                break;
            case 2:
                holder.binding.ivType.setImageResource(R.mipmap.icon_phone_consult);
                break;
            default:
                holder.binding.ivType.setImageResource(R.mipmap.icon_unknown);
        }
        Doctor doctor = consult.getDoctor();
        holder.binding.tvDoctorName.setText(doctor.getName());
        holder.binding.tvDoctorType.setText(doctor.getType());
        // Both texts carry fixed Chinese captions for the consulting person and the consult time.
        holder.binding.tvName.setText("咨询人：" + consult.getUser().getName());
        holder.binding.tvTime.setText("咨询时间：" + sdf.format(consult.getTime()));
        // State 1 shows in progress (green), 4 rejected (red) and 5 not started (orange), and any
        // other unlisted value shows unknown (orange). States 2 and 3 share the branch below.
        switch (consult.getState()) {
            case 1:
                holder.binding.tvState.setText("进行中");
                holder.binding.tvState.setBackgroundResource(R.drawable.bg_oval_left_green);
                break;
            case 2:
            case 3:
                // When getIs_phone is 2, only the score matters: a score of 0 or less shows
                // awaiting rating in orange, and a positive score shows rated in green.
                if (consult.getIs_phone() == 2) {
                    if (consult.getScore() <= 0) {
                        holder.binding.tvState.setText("待评分");
                        holder.binding.tvState.setBackgroundResource(R.drawable.bg_oval_left_orange);
                    } else {
                        holder.binding.tvState.setText("已评分");
                        holder.binding.tvState.setBackgroundResource(R.drawable.bg_oval_left_green);
                    }
                } else {
                    // Otherwise getIsConfirm must be 1 to reach the rating labels, and any other
                    // value shows withdrawn in red. For example, state 3, is_phone 1, isConfirm 1
                    // and score 4 shows rated, while the same row with isConfirm 0 shows
                    // withdrawn.
                    if (consult.getIsConfirm() == 1) {
                        if (consult.getScore() <= 0) {
                            holder.binding.tvState.setText("待评分");
                            holder.binding.tvState.setBackgroundResource(R.drawable.bg_oval_left_orange);
                        } else {
                            holder.binding.tvState.setText("已评分");
                            holder.binding.tvState.setBackgroundResource(R.drawable.bg_oval_left_green);
                        }
                    } else {
                        holder.binding.tvState.setText("已撤回");
                        holder.binding.tvState.setBackgroundResource(R.drawable.bg_oval_left_red);
                    }
                }
                break;
            case 4:
                holder.binding.tvState.setText("已拒绝");
                holder.binding.tvState.setBackgroundResource(R.drawable.bg_oval_left_red);
                break;
            case 5:
                holder.binding.tvState.setText("未开始");
                holder.binding.tvState.setBackgroundResource(R.drawable.bg_oval_left_orange);
                break;
            default:
                holder.binding.tvState.setText("未知");
                holder.binding.tvState.setBackgroundResource(R.drawable.bg_oval_left_orange);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRecyclerViewMyConsultBinding binding;

        ViewHolder(ItemRecyclerViewMyConsultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A row clicked before its first bind has no tag, and the click is ignored.
            if (v.getTag() == null) {
                return;
            }
            int position = (int) v.getTag();
            switch (v.getId()) {
                case R.id.root:
                    if (onItemViewClickListener != null) {
                        // With no listener set, the click is dropped.
                        onItemViewClickListener.onItemClick(v, position);
                    }
                    break;
                default:
            }
        }
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onItemClick(View view, int position);
    }
}
