/*
 * Shows the user's consultations: doctor name and type, consultation name and time, an icon, and a
 * status badge. The icon field decides both the picture and where a tap on consultRl leads. When
 * it is "1", the chat screen opens with the id parsed to an int; any other value opens the phone
 * consultation detail with the id as a string. For the badge, a status of "4" shows rejected in
 * red. Otherwise a score of "0" shows awaiting evaluation in yellow, and any other score shows
 * evaluated in green.
 */
package hx.resident.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hx.resident.R;
import hx.resident.activity.message.ChatActivity2;
import hx.resident.activity.personal.ConsultPhoneDetailActivity;
import hx.resident.databinding.ItemMyConsultBinding;
import hx.resident.entity.ConsultEntity;

import java.util.List;

public class ConsultAdapter extends RecyclerView.Adapter<ConsultAdapter.ViewHolder> {

    private Context context;
    private List<ConsultEntity> list;

    /**
     * The context is kept to start activities when an item is tapped.
     */
    public ConsultAdapter(Context context, List<ConsultEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMyConsultBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_my_consult, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.binding.getRoot().setTag(position);
        holder.binding.doctorName.setText(list.get(position).getDoctor_name());
        holder.binding.doctorType.setText(list.get(position).getDoctor_type());
        holder.binding.consultName.setText(list.get(position).getConsult_name());
        holder.binding.consultTime.setText(list.get(position).getConsult_time());
        // The icon must not be null, or the call to equals throws. Only the exact string "1"
        // selects the chat branch.
        if (list.get(position).getIcon().equals("1")) {
            // A new listener replaces the old one on every bind, so a recycled row opens the item
            // now bound to it.
            holder.binding.consultRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The c_id must be numeric text, because Integer.parseInt throws when the row
                    // is tapped if it is not.
                    context.startActivity(new Intent(context, ChatActivity2.class).putExtra("id", Integer.parseInt(list.get(position).getC_id())));
                }
            });
            holder.binding.consultIv.setImageResource(R.mipmap.ic_order_book);
        } else {
            holder.binding.consultIv.setImageResource(R.mipmap.ic_order_phone);
            holder.binding.consultRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This branch sends c_id unparsed as a String extra, while the chat branch
                    // sends it as an int.
                    context.startActivity(new Intent(context, ConsultPhoneDetailActivity.class).putExtra("id", list.get(position).getC_id()));
                }
            });
        }
        String status = list.get(position).getStatus();
        String score=list.get(position).getScore();
        // Status "4" takes priority, so a rejected consultation never shows an evaluation state,
        // whatever its score. Status and score must both be non-null.
        if (status.equals("4")){
            holder.binding.consultStatic.setText("已拒绝");
            holder.binding.consultStatic.setBackgroundResource(R.drawable.bg_oval_red_half);
        }else {
            if (score.equals("0")) {
                holder.binding.consultStatic.setText("待评价");
                holder.binding.consultStatic.setBackgroundResource(R.drawable.bg_oval_yellow_half);
            } else {
                holder.binding.consultStatic.setText("已评价");
                holder.binding.consultStatic.setBackgroundResource(R.drawable.bg_oval_green_half);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemMyConsultBinding binding;

        ViewHolder(ItemMyConsultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The root is registered as a click target, but its handler below is empty. Taps act
            // only through the consultRl listeners set in onBindViewHolder.
            this.binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
