/*
 * Shows a list of PublictItem rows with a name and a value, each bound through the data-bound
 * item_recycler_view_public_item layout. onBindViewHolder styles the name by whether the item is a
 * key item. It uses the remarks flag and text to decide whether the remarks line shows and which
 * colour the value takes. Each branch sets both the colour and the visibility, so a recycled row
 * carries none of its old styling.
 */
package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewPublicItemBinding;
import hx.resident.entity.PublictItem;

import java.util.ArrayList;

public class PublictItemAdapter extends RecyclerView.Adapter<PublictItemAdapter.ViewHolder> {

    private ArrayList<PublictItem> list;

    public PublictItemAdapter(ArrayList<PublictItem> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerViewPublicItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_recycler_view_public_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PublictItem item = list.get(position);
        // A null entry returns early and leaves the recycled row showing whatever it last held.
        if (item == null) return;
        holder.binding.tvName.setText(item.getName());
        if (item.isKey()) {
            // Key items get their own name colour at 18sp; all other items get another colour at
            // 15sp, both sizes in scaled sp units.
            holder.binding.tvName.setTextColor(0xFF00C690);
            holder.binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else {
            holder.binding.tvName.setTextColor(0xFF333333);
            holder.binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        if (item.isRemarks()) {
            // Remarks show only when the flag is set and the text is non-empty, and then the value
            // takes the highlight colour. A null remarks string with the flag set throws on
            // equals.
            if (item.getRemarks().equals("")) {
                holder.binding.tvRemarks.setVisibility(View.GONE);
                holder.binding.tvValue.setTextColor(0xFF666666);
            } else {
                holder.binding.tvRemarks.setVisibility(View.VISIBLE);
                holder.binding.tvRemarks.setText(item.getRemarks());
                holder.binding.tvValue.setTextColor(0xFFFFAE00);
            }
        } else {
            holder.binding.tvRemarks.setVisibility(View.GONE);
            holder.binding.tvValue.setTextColor(0xFF666666);
        }
        holder.binding.tvValue.setText(item.getValue());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemRecyclerViewPublicItemBinding binding;

        ViewHolder(ItemRecyclerViewPublicItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
