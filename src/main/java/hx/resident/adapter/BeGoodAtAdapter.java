/*
 * Shows a list of strings as RecyclerView rows through data binding and passes row clicks to an
 * optional listener. Each bind stores the row's position as the tag on its root view; the holder's
 * click handler reads that tag back and gives it to the listener, so a click reports the position
 * the row was last bound to.
 */
package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewBeGoodAtBinding;

import java.util.ArrayList;

/**
 * 介绍：擅长 Adapter
 */

public class BeGoodAtAdapter extends RecyclerView.Adapter<BeGoodAtAdapter.ViewHolder> {

    private ArrayList<String> list;

    private OnItemClickListener onItemClickListener;

    public BeGoodAtAdapter(ArrayList<String> list) {
        this.list = list;
    }


    @Override
    public int getItemCount() {
        // A null list shows zero rows, so onBindViewHolder is never asked for an item.
        return list == null ? 0 : list.size();
    }

    @Override
    public BeGoodAtAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerViewBeGoodAtBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_recycler_view_be_good_at, parent, false);
        return new BeGoodAtAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BeGoodAtAdapter.ViewHolder holder, int position) {
        // Rewritten on every bind, so a recycled row reports its new position, not the one it was
        // created for.
        holder.binding.getRoot().setTag(position);
        holder.binding.text.setText(list.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemRecyclerViewBeGoodAtBinding binding;

        ViewHolder(ItemRecyclerViewBeGoodAtBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored while no listener is set.
            if (onItemClickListener != null) {
                // Skips a row that has not been bound yet and so carries no position tag.
                if (v.getTag() == null) return;
                int position = (int) v.getTag();
                onItemClickListener.onItemClick(v, position);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 添加点击监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
