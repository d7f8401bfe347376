/*
 * Lists departments with a name and an info text shown in an EllipsisTextView. The details view is
 * visible only while the text view reports that the info is cut off. Tapping details removes the
 * line limit and the ellipsis so the full text shows, then hides the details view. Only tvDetails
 * is registered for clicks.
 */
package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewDepartmentInfoBinding;
import hx.resident.entity.Department;
import hx.resident.view.EllipsisTextView;

import java.util.ArrayList;

public class DepartmentInfoAdapter extends RecyclerView.Adapter<DepartmentInfoAdapter.ViewHolder> {
    private ArrayList<Department> list;

    public DepartmentInfoAdapter(ArrayList<Department> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerViewDepartmentInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recycler_view_department_info, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.binding.root.setTag(position);
        Department department = list.get(position);
        holder.binding.tvName.setText(department.getName());
        holder.binding.tvInfo.setText(department.getInfo());
        // A new listener replaces the old one on every bind. It captures the holder, so the
        // visibility change applies to the row whose text reported the truncation.
        holder.binding.tvInfo.setOnEllipsisListener(new EllipsisTextView.OnEllipsisListener() {
            @Override
            public void onEllipsis(boolean isEllipsize, int maxLines) {
                if (isEllipsize) {
                    holder.binding.tvDetails.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.tvDetails.setVisibility(View.GONE);
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRecyclerViewDepartmentInfoBinding binding;

        ViewHolder(ItemRecyclerViewDepartmentInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the details view is a click target; taps on other parts of the row do nothing
            // here.
            this.binding.tvDetails.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tvDetails) {
                // Integer.MAX_VALUE works as no line limit, and a null ellipsize removes the
                // truncation marker, so the full info text is drawn.
                binding.tvInfo.setMaxLines(Integer.MAX_VALUE);
                binding.tvInfo.setEllipsize(null);
                binding.tvDetails.setVisibility(View.GONE);
            }
        }
    }
}
