/*
 * Shows a list of Community entries with one highlighted row. Tapping a row stores its position as
 * the selection, redraws every row, and then passes the tap to an optional listener. Each row's
 * position is written into the root view's tag when the row is bound, and the click handler reads
 * it back from there. Because select starts at 0, the first row is highlighted until another row
 * is chosen.
 */
package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewCommunityBinding;
import hx.resident.entity.Community;

import java.util.ArrayList;

public class CommunityAdapter extends RecyclerView.Adapter<CommunityAdapter.ViewHolder> {
    private ArrayList<Community> list;
    /**
     * Index of the highlighted row. It starts at 0, so row 0 is highlighted at first, and any
     * value outside 0..size-1 highlights nothing.
     */
    private int select;
    private OnItemViewClickListener onItemViewClickListener;

    public CommunityAdapter(ArrayList<Community> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerViewCommunityBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recycler_view_community, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both branches set the background and the text colour because holders are recycled, and a
        // row that was highlighted earlier must be reset.
        if (position == select) {
            holder.root.setBackgroundResource(R.color.color_bg_gray);
            holder.tvName.setTextColor(0xff00c690);
        } else {
            holder.root.setBackgroundResource(R.drawable.selector_bg_white_gray);
            holder.tvName.setTextColor(0xff333333);
        }
        holder.tvName.setText(list.get(position).getName());
        // The tag is set again on every bind so a recycled holder carries its current position for
        // onClick to read.
        holder.root.setTag(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;
        View root;

        ViewHolder(ItemRecyclerViewCommunityBinding binding) {
            super(binding.getRoot());
            tvName = binding.tvName;
            root = binding.getRoot();
            root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A view whose tag was never set has not been bound, so there is no position to act
            // on.
            if (v.getTag() == null) return;
            int position = (int) v.getTag();
            int id = v.getId();
            if (id == R.id.root) {
                select = position;
                // A full refresh is needed because the previously highlighted row, wherever it is,
                // must be redrawn in the normal style.
                notifyDataSetChanged();
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemClick(v, position);
                }
            }
        }
    }

    public int getSelect() {
        return select;
    }

    /**
     * This only stores the value and does not redraw; the caller must notify the adapter for the
     * highlight to move.
     */
    public void setSelect(int select) {
        this.select = select;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onItemClick(View v, int position);
    }
}
