/*
 * Shows expert teams as a RecyclerView list that can be capped at a set number of rows. Each row
 * shows the team's name, online and consult counts, info and station, plus up to four doctor
 * header images loaded with Glide. onBindViewHolder writes the row's position into the tags of the
 * row root and the details text. The ViewHolder's click handler reads that tag back and passes it
 * to the registered OnItemViewClickListener. One shared set of request options makes every header
 * fall back to the default doctor image.
 */
package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewExpertTeamBinding;
import hx.resident.entity.Doctor;
import hx.resident.entity.ExpertTeam;

import java.util.ArrayList;

/**
 * Package Name : hx.resident.adapter
 * <p>
 * 专家团队
 */

public class ExpertTeamAdapter extends RecyclerView.Adapter<ExpertTeamAdapter.ViewHolder> {

    /**
     * Optional click callback, read at click time rather than at bind time; while it is null, taps
     * on a row are ignored.
     */
    private OnItemViewClickListener onItemViewClickListener;
    /**
     * Built once per adapter and reused for every header load: it shows the default doctor image
     * while loading and on error, and center-crops the result.
     */
    private RequestOptions options;
    /**
     * Stored as the caller passes it, so later changes to that list appear when the RecyclerView
     * next asks for the count or rebinds.
     */
    private ArrayList<ExpertTeam> list;

    /**
     * Row cap used by getItemCount; zero or a negative value means no cap, and the one-argument
     * constructor leaves it at 0.
     */
    private int showMax;

    /**
     * With no cap given, showMax stays 0 and every team in the list is shown.
     */
    public ExpertTeamAdapter(ArrayList<ExpertTeam> list) {
        this.list = list;
        options = new RequestOptions()
                .placeholder(R.mipmap.img_doctor_header_default)
                .error(R.mipmap.img_doctor_header_default)
                .centerCrop();
    }

    /**
     * Same as the other constructor, but limits the visible rows to showMax when it is positive.
     */
    public ExpertTeamAdapter(ArrayList<ExpertTeam> list, int showMax) {
        this.list = list;
        options = new RequestOptions()
                .placeholder(R.mipmap.img_doctor_header_default)
                .error(R.mipmap.img_doctor_header_default)
                .centerCrop();
        this.showMax = showMax;
    }

    /**
     * Returns the list size, trimmed to showMax only when a positive cap is smaller than the list.
     */
    @Override
    public int getItemCount() {

        if (list == null) {
            return 0;
        }
        // Example: with 10 teams, showMax 3 gives 3 rows, showMax 12 gives 10 rows, and showMax 0
        // gives 10 rows.
        if (showMax > 0 && showMax < list.size()) {
            return showMax;
        }
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerViewExpertTeamBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_recycler_view_expert_team, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are recycled across positions, so both tags are rewritten on every bind; onClick
        // trusts them as the current position.
        holder.binding.root.setTag(position);
        holder.binding.tvDetails.setTag(position);
        ExpertTeam e = list.get(position);
        holder.binding.tvName.setText(e.getName());
        holder.binding.tvOnline.setText(String.valueOf(e.getOnline()));
        holder.binding.tvConsult.setText(String.valueOf(e.getConsult()));
        holder.binding.tvInfo.setText(e.getInfo());
        holder.binding.tvStation.setText(e.getStation());

        ArrayList<Doctor> doctors = e.getDoctors();
        // With no doctors the header area is made INVISIBLE rather than GONE, so it still takes
        // its space and the row keeps its height.
        if (doctors == null || doctors.size() == 0) {
            holder.binding.rlHeaders.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.rlHeaders.setVisibility(View.VISIBLE);
            int size = doctors.size();
            // Cancels any Glide request still pending on each of the four image views, so an image
            // requested for the row this holder showed before cannot arrive after the new one.
            Glide.with(holder.binding.getRoot().getContext()).clear(holder.binding.riv1);
            Glide.with(holder.binding.getRoot().getContext()).clear(holder.binding.riv2);
            Glide.with(holder.binding.getRoot().getContext()).clear(holder.binding.riv3);
            Glide.with(holder.binding.getRoot().getContext()).clear(holder.binding.riv4);
            // The switch picks how many slots to fill: more than four doctors hits default, which
            // falls through into case 4, so only the first four are shown. Example: 6 doctors fill
            // riv1 to riv4 with doctors 0 to 3.
            switch (size) {
                default:
                case 4:
                    // An empty or null URL sets the default image directly instead of starting a
                    // Glide request.
                    if (TextUtils.isEmpty(doctors.get(0).getHeaderUrl())) {
                        holder.binding.riv1.setImageResource(R.mipmap.img_doctor_header_default);
                    } else {
                        Glide.with(holder.binding.getRoot().getContext())
                                .load(doctors.get(0).getHeaderUrl())
                                .apply(options)
                                .into(holder.binding.riv1);
                    }
                    // Set back to VISIBLE because a recycled holder may still have this view GONE
                    // from a row that had fewer doctors.
                    holder.binding.riv2.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(doctors.get(1).getHeaderUrl())) {
                        holder.binding.riv2.setImageResource(R.mipmap.img_doctor_header_default);
                    } else {
                        Glide.with(holder.binding.getRoot().getContext())
                                .load(doctors.get(1).getHeaderUrl())
                                .apply(options)
                                .into(holder.binding.riv2);
                    }
                    holder.binding.riv3.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(doctors.get(2).getHeaderUrl())) {
                        holder.binding.riv3.setImageResource(R.mipmap.img_doctor_header_default);
                    } else {
                        Glide.with(holder.binding.getRoot().getContext())
                                .load(doctors.get(2).getHeaderUrl())
                                .apply(options)
                                .into(holder.binding.riv3);
                    }
                    holder.binding.riv4.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(doctors.get(3).getHeaderUrl())) {
                        holder.binding.riv4.setImageResource(R.mipmap.img_doctor_header_default);
                    } else {
                        Glide.with(holder.binding.getRoot().getContext())
                                .load(doctors.get(3).getHeaderUrl())
                                .apply(options)
                                .into(holder.binding.riv4);
                    }
                    break;
                // Three doctors fill the first three slots and remove the fourth with GONE, so it
                // takes no space.
                case 3:
                    if (TextUtils.isEmpty(doctors.get(0).getHeaderUrl())) {
                        holder.binding.riv1.setImageResource(R.mipmap.img_doctor_header_default);
                    } else {
                        Glide.with(holder.binding.getRoot().getContext())
                                .load(doctors.get(0).getHeaderUrl())
                                .apply(options)
                                .into(holder.binding.riv1);
                    }
                    holder.binding.riv2.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(doctors.get(1).getHeaderUrl())) {
                        holder.binding.riv2.setImageResource(R.mipmap.img_doctor_header_default);
                    } else {
                        Glide.with(holder.binding.getRoot().getContext())
                                .load(doctors.get(1).getHeaderUrl())
                                .apply(options)
                                .into(holder.binding.riv2);
                    }
                    holder.binding.riv3.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(doctors.get(2).getHeaderUrl())) {
                        holder.binding.riv3.setImageResource(R.mipmap.img_doctor_header_default);
                    } else {
                        Glide.with(holder.binding.getRoot().getContext())
                                .load(doctors.get(2).getHeaderUrl())
                                .apply(options)
                                .into(holder.binding.riv3);
                    }
                    holder.binding.riv4.setVisibility(View.GONE);
                    break;
                // Two doctors fill riv1 and riv2; riv3 and riv4 are removed.
                case 2:
                    if (TextUtils.isEmpty(doctors.get(0).getHeaderUrl())) {
                        holder.binding.riv1.setImageResource(R.mipmap.img_doctor_header_default);
                    } else {
                        Glide.with(holder.binding.getRoot().getContext())
                                .load(doctors.get(0).getHeaderUrl())
                                .apply(options)
                                .into(holder.binding.riv1);
                    }
                    holder.binding.riv2.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(doctors.get(1).getHeaderUrl())) {
                        holder.binding.riv2.setImageResource(R.mipmap.img_doctor_header_default);
                    } else {
                        Glide.with(holder.binding.getRoot().getContext())
                                .load(doctors.get(1).getHeaderUrl())
                                .apply(options)
                                .into(holder.binding.riv2);
                    }
                    holder.binding.riv4.setVisibility(View.GONE);
                    holder.binding.riv3.setVisibility(View.GONE);
                    break;
                // A single doctor fills riv1 only; the other three slots are removed.
                case 1:
                    if (TextUtils.isEmpty(doctors.get(0).getHeaderUrl())) {
                        holder.binding.riv1.setImageResource(R.mipmap.img_doctor_header_default);
                    } else {
                        Glide.with(holder.binding.getRoot().getContext())
                                .load(doctors.get(0).getHeaderUrl())
                                .apply(options)
                                .into(holder.binding.riv1);
                    }
                    holder.binding.riv4.setVisibility(View.GONE);
                    holder.binding.riv3.setVisibility(View.GONE);
                    holder.binding.riv2.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Changes only what getItemCount returns; the RecyclerView sees the new count once the caller
     * notifies it of the change.
     */
    public void setShowMax(int showMax) {
        this.showMax = showMax;
    }

    /**
     * An inner (non-static) class, so onClick can read the adapter's current listener field.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRecyclerViewExpertTeamBinding binding;

        ViewHolder(ItemRecyclerViewExpertTeamBinding itemRecyclerViewExpertTeamBinding) {
            super(itemRecyclerViewExpertTeamBinding.getRoot());

            binding = itemRecyclerViewExpertTeamBinding;
            // The row root and the details text share this one handler, attached once per holder;
            // the position comes from the tags written in onBindViewHolder.
            binding.root.setOnClickListener(this);
            binding.tvDetails.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A view that has never been bound has no tag, so the tap is dropped.
            if (v.getTag() == null) {
                return;
            }
            // Unboxes the Integer that setTag(position) stored.
            int position = (int) v.getTag();
            // Both ids lead to the same callback; the view passed along lets the caller tell a
            // details tap from a row tap.
            switch (v.getId()) {
                case R.id.root:
                case R.id.tvDetails:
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
