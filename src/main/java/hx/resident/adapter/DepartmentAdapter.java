/*
 * Shows departments as a single-choice list. Tapping a row stores its position in select, redraws
 * all rows so exactly that row is highlighted, and passes the tap to an optional listener.
 * Positions reach onClick through the root view's tag, which is set on every bind. No setter is
 * shown for select, so the highlight starts on row 0 and moves only when a row is tapped.
 */
package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewDepartmentBinding;
import hx.resident.entity.Department;

import java.util.ArrayList;

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.ViewHolder> {
    private ArrayList<Department> list;
    /**
     * Highlighted row index. Its default of 0 highlights the first department before any tap.
     */
    private int select;
    private OnItemViewClickListener onItemViewClickListener;

    public DepartmentAdapter(ArrayList<Department> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerViewDepartmentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recycler_view_department, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each branch sets both the background and the text colour so a recycled holder does not
        // keep a stale highlight.
        if (position == select) {
            holder.root.setBackgroundResource(R.color.color_bg_gray);
            holder.tvName.setTextColor(0xff00c690);
        } else {
            holder.root.setBackgroundResource(R.drawable.selector_bg_white_gray);
            holder.tvName.setTextColor(0xff333333);
        }
        holder.tvName.setText(list.get(position).getName());
        // Stores the current position for onClick, because a holder is reused for different
        // positions.
        holder.root.setTag(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;
        View root;

        ViewHolder(ItemRecyclerViewDepartmentBinding binding) {
            super(binding.getRoot());
            tvName = binding.tvName;
            root = binding.getRoot();
            root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks on a view that has never been bound carry no tag and are ignored.
            if (v.getTag() == null) return;
            int position = (int) v.getTag();
            int id = v.getId();
            if (id == R.id.root) {
                select = position;
                // The whole list is redrawn so the row that was highlighted before loses its
                // highlight.
                notifyDataSetChanged();
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemClick(v, position);
                }
            }
        }
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onItemClick(View v, int position);
    }
}
