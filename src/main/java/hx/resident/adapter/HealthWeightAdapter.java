/*
 * Lists weight readings in a RecyclerView, with each data-bound row showing the value and
 * create_at time. Tapping a row opens HealthManageAddActivity with id "1" and the reading's value,
 * time and h_id as string extras.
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
import hx.resident.databinding.ItemFragmentHe2Binding;
import hx.resident.entity.HealthFilesEntity;

import java.util.List;

public class HealthWeightAdapter extends RecyclerView.Adapter<HealthWeightAdapter.ViewHolder> {
    private Context context;
    private List<HealthFilesEntity> list;

    public HealthWeightAdapter(Context context, List<HealthFilesEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching, because RecyclerView adds it.
        final ItemFragmentHe2Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()
        ), R.layout.item_fragment_he2, parent, false);
        return new ViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.binding.getRoot().setTag(position);
        holder.binding.weightTv.setText(String.valueOf(list.get(position).getValue()));
        holder.binding.weightTime.setText(list.get(position).getCreate_at());
        // This listener replaces the one the holder set in its constructor, so once a row is bound
        // the holder's own onClick no longer receives its clicks.
        holder.binding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bind-time position is captured as final, and the element at that index is
                // read when the tap happens.
                context.startActivity((new Intent(context, HealthManageAddActivity.class)).putExtra("id", "1").
                        putExtra("value", String.valueOf(list.get(position).getValue())).
                        putExtra("time", list.get(position).getCreate_at()).
                        putExtra("hid", String.valueOf(list.get(position).getH_id())));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemFragmentHe2Binding binding;

        ViewHolder(ItemFragmentHe2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Registered once when the holder is created, then replaced on every bind.
            this.binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
