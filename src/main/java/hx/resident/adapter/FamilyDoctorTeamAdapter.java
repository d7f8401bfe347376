/*
 * Shows family doctor teams as a RecyclerView list. Each row shows a team's name, community and
 * member count, and a nested list of its communities. onBindViewHolder tags the row root with its
 * position. The holder's click handler reads that tag back and reports the position to the
 * registered OnItemViewClickListener, if one is set.
 */
package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewFamilyDocorTeamBinding;
import hx.resident.entity.FamilyDoctorTeam;
import hx.resident.view.WrapLayoutManager;

import java.util.ArrayList;

/**
 * Package Name : hx.resident.adapter
 * <p>
 * 家医团队
 */

public class FamilyDoctorTeamAdapter extends RecyclerView.Adapter<FamilyDoctorTeamAdapter.ViewHolder> {

    private ArrayList<FamilyDoctorTeam> list;

    private OnItemViewClickListener onItemViewClickListener;

    public FamilyDoctorTeamAdapter(ArrayList<FamilyDoctorTeam> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerViewFamilyDocorTeamBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_recycler_view_family_docor_team, parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rewritten on every bind because holders are recycled; onClick reads this tag as the
        // current position.
        holder.binding.root.setTag(position);
        FamilyDoctorTeam familyDoctorTeam = list.get(position);
        holder.binding.tvName.setText(familyDoctorTeam.getName());
        holder.binding.tvStation.setText(familyDoctorTeam.getCommunity());
        // Example: a count of 5 is shown as "5人".
        holder.binding.tvCount.setText(String.format("%s人", familyDoctorTeam.getCount()));
        // A fresh layout manager and BeGoodAtAdapter are set on every bind, so the nested list
        // always shows this team's communities and never those of the row the holder last showed.
        // Auto-measure lets the nested RecyclerView size itself to its content.
        WrapLayoutManager wm = new WrapLayoutManager();
        wm.setAutoMeasureEnabled(true);
        holder.binding.rvCommunity.setLayoutManager(wm);
        BeGoodAtAdapter beGoodAtAdapter = new BeGoodAtAdapter(familyDoctorTeam.getCommunities());
        holder.binding.rvCommunity.setAdapter(beGoodAtAdapter);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRecyclerViewFamilyDocorTeamBinding binding;

        ViewHolder(ItemRecyclerViewFamilyDocorTeamBinding itemRecyclerViewFamilyDocorTeamBinding) {
            super(itemRecyclerViewFamilyDocorTeamBinding.getRoot());
            binding = itemRecyclerViewFamilyDocorTeamBinding;
            binding.root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A view that has never been bound has no tag, so the tap is ignored.
            if (v.getTag() == null) {
                return;
            }
            int position = (int) v.getTag();
            // Only the row root is given this handler, so this is the only id that reaches the
            // callback.
            switch (v.getId()) {
                case R.id.root:
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onItemClick(v, position);
                    }
                    break;
            }
        }
    }

    public interface OnItemViewClickListener {
        void onItemClick(View view, int position);
    }
}
