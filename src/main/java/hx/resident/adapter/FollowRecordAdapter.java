/*
 * Shows follow-up records as a plain RecyclerView list with no click handling. Each row shows a
 * record's name and its value followed by its unit.
 */
package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewFollowRecordBinding;
import hx.resident.entity.FollowRecord;

import java.util.ArrayList;

/**
 * Package Name : hx.resident.adapter
 * <p>
 * 随访记录
 */

public class FollowRecordAdapter extends RecyclerView.Adapter<FollowRecordAdapter.ViewHolder> {
    private ArrayList<FollowRecord> list;

    public FollowRecordAdapter(ArrayList<FollowRecord> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerViewFollowRecordBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_recycler_view_follow_record, parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FollowRecord followRecord = list.get(position);
        holder.binding.tvName.setText(followRecord.getName());
        // Value and unit are joined with a single space. Example: a value of 120 with the unit
        // "mmHg" is shown as "120 mmHg".
        holder.binding.tvValue.setText(followRecord.getValue() + " " + followRecord.getUnit());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemRecyclerViewFollowRecordBinding binding;

        ViewHolder(ItemRecyclerViewFollowRecordBinding itemRecyclerViewFollowRecordBinding) {
            super(itemRecyclerViewFollowRecordBinding.getRoot());
            binding = itemRecyclerViewFollowRecordBinding;
        }
    }
}
