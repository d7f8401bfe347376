/*
 * Shows blood-pressure readings in a RecyclerView. Each row gives the value, the max/min pair, the
 * create_at time, and a low, normal or high label with a matching coloured background. Rows are
 * data-bound layouts whose binding the holder keeps. Tapping a row opens HealthManageAddActivity
 * with id "9" and the reading's value, time, max, min and h_id as string extras.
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
import hx.resident.databinding.ItemHealthPressureBinding;
import hx.resident.entity.HealthFilesEntity;

import java.util.List;

public class HealthPressureAdapter extends RecyclerView.Adapter<HealthPressureAdapter.ViewHolder> {
    private Context context;
    private List<HealthFilesEntity> list;

    public HealthPressureAdapter(Context context, List<HealthFilesEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached, because RecyclerView adds the
        // view itself.
        final ItemHealthPressureBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()
        ), R.layout.item_health_pressure, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.binding.pressureXinlv.setText(String.valueOf(list.get(position).getValue()));
        // Shown as max then min with a slash, e.g. 120/80.
        holder.binding.pressurePass.setText(list.get(position).getMax_press() + "/" + list.get(position).getMin_press());
        holder.binding.pressureTime.setText(list.get(position).getCreate_at());
        // A new listener is set on every bind. It captures the final bind-time position and reads
        // that list element when tapped.
        holder.binding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every extra is a string, with numbers converted through String.valueOf. The
                // fixed id "9" is sent with each reading.
                context.startActivity(new Intent(context, HealthManageAddActivity.class).putExtra("id", "9").
                        putExtra("value", String.valueOf(list.get(position).getValue())).putExtra("time", list.get(position).getCreate_at())
                        .putExtra("max", String.valueOf(list.get(position).getMax_press())).putExtra("min", String.valueOf(list.get(position).getMin_press()))
                        .putExtra("hid", String.valueOf(list.get(position).getH_id())));
            }
        });
        // Classification: max at or below 90 or min at or below 60 gives low; max at or above 140
        // or min at or above 90 gives high; anything else is normal. For example 120/80 is normal,
        // 150/95 is high, and 150/85 is high because one bound is over.
        if (list.get(position).getMax_press() > 90 && list.get(position).getMin_press() > 60) {
            // Inside the not-low branch, either bound at or past its high threshold picks the red
            // label. For example, 130/92 is high through min alone.
            if (list.get(position).getMax_press() >= 140 || list.get(position).getMin_press() >= 90) {
                if (list.get(position).getMax_press() >= 140 || list.get(position).getMin_press() >= 90) {
                    holder.binding.pressureType.setText("偏高");
                    holder.binding.pressureType.setBackgroundResource(R.drawable.bg_oval_red_half);
                }
            } else {
                holder.binding.pressureType.setText("正常");
                holder.binding.pressureType.setBackgroundResource(R.drawable.bg_oval_green_half);
            }
        } else {
            // Yellow marks the low case. For example, 95/60 lands here because min is not above
            // 60.
            holder.binding.pressureType.setText("偏低");
            holder.binding.pressureType.setBackgroundResource(R.drawable.bg_oval_yellow_half);
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the row's binding so that each bind reaches the generated view fields without id
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemHealthPressureBinding binding;

        ViewHolder(ItemHealthPressureBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
