/*
 * Lists family doctor teams, showing each team's name, member count and a nested wrapping list of
 * its communities, optionally capped to the first showMax teams. Clicks on a row's root go through
 * the holder, which reads the position from the root's tag and forwards it to the registered
 * listener.
 */
package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewHospitalFamilyDocorTeamBinding;
import hx.resident.entity.FamilyDoctorTeam;
import hx.resident.view.WrapLayoutManager;

import java.util.ArrayList;

public class HospitalFamilyDoctorTeamAdapter extends RecyclerView.Adapter<HospitalFamilyDoctorTeamAdapter.ViewHolder> {
    private ArrayList<FamilyDoctorTeam> list;
    private OnItemViewClickListener onItemViewClickListener;
    /**
     * Zero or a negative value means no cap. The value comes from the second constructor or from
     * setShowMax.
     */
    private int showMax;

    public HospitalFamilyDoctorTeamAdapter(ArrayList<FamilyDoctorTeam> list) {
        this.list = list;
    }

    public HospitalFamilyDoctorTeamAdapter(ArrayList<FamilyDoctorTeam> list, int showMax) {
        this.list = list;
        this.showMax = showMax;
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        // For example, showMax 3 with 5 teams gives 3 rows, showMax 8 with 5 teams gives 5, and
        // showMax 0 gives all 5.
        if (showMax > 0 && showMax < list.size()) {
            return showMax;
        }
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerViewHospitalFamilyDocorTeamBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recycler_view_hospital_family_docor_team, parent, false);

        ViewHolder viewHolder = new ViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //position
        holder.binding.root.setTag(position);

        //data
        FamilyDoctorTeam team = list.get(position);
        holder.binding.tvName.setText(team.getName());
        holder.binding.tvCount.setText(team.getCount() + " 人");
        // A new layout manager and BeGoodAtAdapter are made on every bind, each built from the
        // current team's communities. Auto-measure lets the nested list size itself to its
        // content.
        WrapLayoutManager manager = new WrapLayoutManager();
        manager.setAutoMeasureEnabled(true);
        holder.binding.rvCommunity.setLayoutManager(manager);
        holder.binding.rvCommunity.setAdapter(new BeGoodAtAdapter(team.getCommunities()));

    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRecyclerViewHospitalFamilyDocorTeamBinding binding;

        ViewHolder(ItemRecyclerViewHospitalFamilyDocorTeamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is registered once per holder. Because the position comes from the tag
            // written at bind time, it stays correct after rebinding.
            this.binding.root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getTag() == null) {
                return;
            }
            int position = (int) v.getTag();
            // Only the root id is handled; clicks from any other id do nothing.
            switch (v.getId()) {
                case R.id.root: //root
                    if(onItemViewClickListener !=null ){
                        onItemViewClickListener.onItemClick(v,position);
                    }
                    break;

            }
        }
    }


    public interface OnItemViewClickListener{
        void onItemClick(View v,int position);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * This does not refresh the list, so the caller must notify the adapter for a new cap to take
     * effect.
     */
    public void setShowMax(int showMax) {
        this.showMax = showMax;
    }
}
