/*
 * Shows consultations as data-bound RecyclerView rows. Each row's icon, coloured status label and
 * time line are chosen from the Consult's type, and the row also shows an unread hint and the
 * doctor's name and type. onBindViewHolder writes the position into the row root's tag. The
 * ViewHolder's click handler reads that tag back and forwards it to the listener set through
 * setOnItemViewClickListener. The listener is read at click time, so it can be set after rows
 * exist.
 */
package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewMessageConsultBinding;
import hx.resident.entity.Consult;
import hx.resident.entity.Doctor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class MessageConsultAdapter extends RecyclerView.Adapter<MessageConsultAdapter.ViewHolder> {

    private ArrayList<Consult> list;
    private OnItemViewClickListener onItemViewClickListener;
    private SimpleDateFormat sdf;

    public MessageConsultAdapter(ArrayList<Consult> list) {
        this.list = list;
        // One formatter serves all rows, rendering year, month, day and a 24-hour time with
        // Chinese date unit characters.
        this.sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public MessageConsultAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerViewMessageConsultBinding itemRecyclerViewMessageConsultBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_recycler_view_message_consult, parent, false);
        return new MessageConsultAdapter.ViewHolder(itemRecyclerViewMessageConsultBinding);
    }

    @Override
    public void onBindViewHolder(MessageConsultAdapter.ViewHolder holder, int position) {
        // The tag is the only way the click handler learns the position, so it must be reset on
        // every bind, recycled rows included.
        holder.binding.root.setTag(position);
        Consult consult = list.get(position);
        // Type 1 gets the photo icon and a green in-progress label, and type 2 gets the phone icon
        // and an orange waiting-for-callback label. Any other value gets an unknown icon, a green
        // label and an empty time.
        switch (consult.getType()) {
            case 1: {
                holder.binding.ivType.setImageResource(R.mipmap.icon_photo_consult);
                holder.binding.tvState.setText("进行中");
                holder.binding.tvState.setBackgroundResource(R.drawable.bg_oval_left_green);
                // A newTime of 0 is treated as absent, so the consult time is shown with its own
                // prefix; any nonzero newTime is formatted instead as the latest reply.
                if (consult.getNewTime() == 0) {
                    holder.binding.tvNewTime.setText("咨询时间 " + sdf.format(consult.getTime()));
                } else {
                    holder.binding.tvNewTime.setText("最新回复 " + sdf.format(consult.getNewTime()));
                }
            }
            break;
            case 2: {
                holder.binding.ivType.setImageResource(R.mipmap.icon_phone_consult);
                holder.binding.tvState.setText("等待回电");
                holder.binding.tvState.setBackgroundResource(R.drawable.bg_oval_left_orange);
                holder.binding.tvNewTime.setText("咨询时间 " + sdf.format(consult.getTime()));
            }
            break;
            default: {
                holder.binding.ivType.setImageResource(R.mipmap.icon_unknown);
                holder.binding.tvState.setText("未知");
                holder.binding.tvState.setBackgroundResource(R.drawable.bg_oval_left_green);
                // Clearing the time keeps a recycled row from showing a previous consult's date.
                holder.binding.tvNewTime.setText("");
            }
        }
        // Both branches set visibility, so a recycled row does not keep an earlier row's hint.
        if (consult.isNewMessage()) {
            holder.binding.vHint.setVisibility(View.VISIBLE);
        } else {
            holder.binding.vHint.setVisibility(View.GONE);
        }
        Doctor doctor = consult.getDoctor();
        holder.binding.tvName.setText(doctor.getName());
        holder.binding.tvDoctorType.setText(doctor.getType());
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRecyclerViewMessageConsultBinding binding;

        ViewHolder(ItemRecyclerViewMessageConsultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A click before any bind, while the tag is still null, is ignored.
            if (v.getTag() == null) {
                return;
            }
            int position = (int) v.getTag();
            switch (v.getId()) {
                case R.id.root:
                    if (onItemViewClickListener != null) {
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
