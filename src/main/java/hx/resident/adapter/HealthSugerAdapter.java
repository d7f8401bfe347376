/*
 * Lists blood-sugar readings in a RecyclerView. Each row shows the value, the create_at time, a
 * meal-timing label chosen by type_id, and a low, normal or high label whose range depends on that
 * timing. Tapping a row opens HealthManageAddActivity with id "3" and the reading's value,
 * type_id, time and h_id as string extras.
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
import hx.resident.activity.personal.HealthManageAddActivity;
import hx.resident.databinding.ItemHealthSugarBinding;
import hx.resident.entity.HealthFilesEntity;

import java.util.List;

public class HealthSugerAdapter extends RecyclerView.Adapter<HealthSugerAdapter.ViewHolder> {
    private Context context;
    private List<HealthFilesEntity> list;
    public HealthSugerAdapter(Context context, List<HealthFilesEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching to the parent, because RecyclerView adds it.
        final ItemHealthSugarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()
        ), R.layout.item_health_sugar, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.binding.getRoot().setTag(position);
        holder.binding.sugarVel.setText(String.valueOf(list.get(position).getValue()));
        holder.binding.sugarTime.setText(list.get(position).getCreate_at());
        // type_id values 2 to 8 map to before and after breakfast, lunch and dinner, and to
        // bedtime.
        final int type_id = list.get(position).getType_id();
        if (type_id == 2) {
            holder.binding.sugarChi.setText("早餐前");
        }else if (type_id == 3) {
            holder.binding.sugarChi.setText("早餐后");
        }else if (type_id == 4) {
            holder.binding.sugarChi.setText("中餐前");
        }else if (type_id == 5) {
            holder.binding.sugarChi.setText("中餐后");
        } else if (type_id == 6) {
            holder.binding.sugarChi.setText("晚餐前");
        }else if(type_id == 7){
            holder.binding.sugarChi.setText("晚餐后");
        }else if (type_id == 8) {
            holder.binding.sugarChi.setText("睡前");
        }else {
            // Any other type_id clears the label, so a reused holder does not keep the previous
            // row's timing.
            holder.binding.sugarChi.setText("");
        }

        holder.binding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras include type_id as a string, so the opened screen receives the timing
                // as well as the value.
                context.startActivity(new Intent(context, HealthManageAddActivity.class).putExtra("id", "3").putExtra("value", String.valueOf(list.get(position).getValue())).putExtra("type", String.valueOf(list.get(position).getType_id())).putExtra("time", list.get(position).getCreate_at()).putExtra("hid", String.valueOf(list.get(position).getH_id())));
            }
        });

        // Ids 2, 4, 6 and 8 (before meals and bedtime) use the range 3.9 to 6.1. Every other id,
        // including unknown ones, uses the after-meal range 6.7 to 9.4.
        if (type_id == 2 || type_id == 4 || type_id == 6 || type_id == 8) {
            // The inclusive normal test runs first, so exactly 3.9 or 6.1 counts as normal even
            // though the later branches also cover those values. For example, 5.0 is normal, 3.5
            // is low and 7.2 is high.
            if (list.get(position).getValue() >= 3.9 && list.get(position).getValue() <= 6.1) {
                holder.binding.sugarType.setText("正常");
                holder.binding.sugarType.setBackgroundResource(R.drawable.bg_oval_green_half);
            }else if (list.get(position).getValue() <= 3.9) {
                holder.binding.sugarType.setText("偏低");
                holder.binding.sugarType.setBackgroundResource(R.drawable.bg_oval_yellow_half);
            }else if (list.get(position).getValue() >= 6.1) {
                holder.binding.sugarType.setText("偏高");
                holder.binding.sugarType.setBackgroundResource(R.drawable.bg_oval_red_half);
            }
        }else {
            // Same order as above with the after-meal range. For example, 8.0 is normal, 6.0 is
            // low and 10.1 is high; a reading with type_id 0 also lands here.
            if (list.get(position).getValue() >= 6.7 && list.get(position).getValue() <= 9.4) {
                holder.binding.sugarType.setText("正常");
                holder.binding.sugarType.setBackgroundResource(R.drawable.bg_oval_green_half);
            }else if (list.get(position).getValue() <= 6.7) {
                holder.binding.sugarType.setText("偏低");
                holder.binding.sugarType.setBackgroundResource(R.drawable.bg_oval_yellow_half);
            }else if (list.get(position).getValue() >= 9.4) {
                holder.binding.sugarType.setText("偏高");
                holder.binding.sugarType.setBackgroundResource(R.drawable.bg_oval_red_half);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
        ItemHealthSugarBinding binding;

        ViewHolder(ItemHealthSugarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
