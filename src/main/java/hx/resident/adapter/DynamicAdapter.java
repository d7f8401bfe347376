/*
 * Lists topics in a RecyclerView, showing each one's title, tag, view count and a time text built
 * by Tools.getTime. Each bind tags the row root with its position. ViewHolder.onClick reads that
 * tag and passes the tap to an optional listener, so the owner looks up the Topic itself.
 */
package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewDynamicBinding;
import hx.resident.entity.Topic;
import hx.resident.utils.Tools;

import java.util.ArrayList;

public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.ViewHolder> {

    private ArrayList<Topic> list;
    private OnItemViewClickListener onItemViewClickListener;

    public DynamicAdapter(ArrayList<Topic> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerViewDynamicBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_recycler_view_dynamic, parent, false
        );
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rewritten on each bind because a recycled row changes position; onClick relies on it.
        holder.binding.root.setTag(position);

        Topic topic = list.get(position);
        holder.binding.tvTitle.setText(topic.getTitle());
        holder.binding.tvCommunity.setText(topic.getTag());
        // View counts above 999 are capped in the text: 1000 or more shows 999+, while 999 shows
        // as 999.
        if (topic.getLook() > 999) {
            holder.binding.tvLook.setText("999+");
        } else {
            holder.binding.tvLook.setText(String.valueOf(topic.getLook()));
        }
        holder.binding.tvTime.setText(Tools.getTime(topic.getTime()));
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemRecyclerViewDynamicBinding binding;

        ViewHolder(ItemRecyclerViewDynamicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.root.setOnClickListener(this);
        }

        public void onClick(View view) {
            // Taps on a view that has not been bound carry no tag and are ignored.
            if (view.getTag() == null) return;
            int position = (int) view.getTag();
            switch (view.getId()) {
                case R.id.root:
                    if (onItemViewClickListener != null)
                        onItemViewClickListener.onItemClick(view, position);
                    break;
            }
        }
    }

    public interface OnItemViewClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and passing null silences
     * taps.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }
}
