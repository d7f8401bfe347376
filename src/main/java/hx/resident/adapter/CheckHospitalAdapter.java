/*
 * Shows a list of CheckHospital entries, one data-binding row each, with name, address and a sign
 * marker shown when isSign is true. onBindViewHolder stores the position as the tag of
 * binding.root. The ViewHolder reads that tag back on a click of the row, tvAll, tvGo or tvReserve
 * and calls the matching OnItemViewClickListener method.
 */
package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewCheckHospitalBinding;
import hx.resident.entity.CheckHospital;

import java.util.ArrayList;

public class CheckHospitalAdapter extends RecyclerView.Adapter<CheckHospitalAdapter.ViewHolder> {
    private ArrayList<CheckHospital> list;
    /**
     * Stays null until set; clicks are ignored while it is null.
     */
    private OnItemViewClickListener onItemViewClickListener;

    public CheckHospitalAdapter(ArrayList<CheckHospital> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerViewCheckHospitalBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext())
                , R.layout.item_recycler_view_check_hospital, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag is read back from this same binding.root view in ViewHolder.onClick.
        holder.binding.root.setTag(position);
        CheckHospital checkHospital = list.get(position);
        holder.binding.tvName.setText(checkHospital.getName());
        String address = checkHospital.getAddress();
        // An address given as the literal text "null" is shown as empty instead.
        address = "null".equals(address) ? "" : address;
        holder.binding.tvAddress.setText(address);
        // Both branches set visibility because a recycled row may carry the previous item's state.
        if (checkHospital.isSign()) {
            holder.binding.llSign.setVisibility(View.VISIBLE);
        } else {
            holder.binding.llSign.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRecyclerViewCheckHospitalBinding binding;

        ViewHolder(ItemRecyclerViewCheckHospitalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.root.setOnClickListener(this);
            this.binding.tvAll.setOnClickListener(this);
            this.binding.tvGo.setOnClickListener(this);
            this.binding.tvReserve.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemViewClickListener == null)
                return;
            // Clicks on a row that has not been bound yet carry no tag and are ignored.
            if (binding.root.getTag() == null)
                return;
            int pos = (int) binding.root.getTag();
            switch (v.getId()) {
                // A tap on the row and a tap on tvAll both report onItemClick, so only v
                // distinguishes them.
                case R.id.root:
                    onItemViewClickListener.onItemClick(v, pos);
                    break;
                case R.id.tvAll:
                    onItemViewClickListener.onItemClick(v, pos);
                    break;
                case R.id.tvGo:
                    onItemViewClickListener.onItemGoClick(v, pos);
                    break;
                case R.id.tvReserve:
                    onItemViewClickListener.onItemReseverClick(v, pos);
                    break;
            }
        }
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onItemClick(View v, int pos);

        void onItemGoClick(View v, int pos);

        void onItemReseverClick(View v, int pos);
    }
}
