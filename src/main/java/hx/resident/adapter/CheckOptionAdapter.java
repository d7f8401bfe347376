/*
 * Lists CheckItem entries with name, unit and price. When isShowSign was true at construction,
 * each row also shows a second price from getSignPrice. Each row stores its position as the root
 * tag during binding, and a tap on the row reports that position to OnItemClickListener.
 */
package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewCheckItemBinding;
import hx.resident.entity.CheckItem;

import java.util.ArrayList;

public class CheckOptionAdapter extends RecyclerView.Adapter<CheckOptionAdapter.ViewHolder> {
    private ArrayList<CheckItem> list;
    /**
     * Fixed at construction; it decides tvSignPrice visibility for every row.
     */
    private boolean isShowSign;
    private OnItemClickListener onItemClickListener;

    public CheckOptionAdapter(ArrayList<CheckItem> list, boolean isShowSign) {
        this.list = list;
        this.isShowSign = isShowSign;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerViewCheckItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext())
                , R.layout.item_recycler_view_check_item, parent, false);
        // Visibility is set at inflation rather than in onBindViewHolder because isShowSign never
        // changes, so each recycled row already has the right state.
        binding.tvSignPrice.setVisibility(isShowSign ? View.VISIBLE : View.GONE);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.getRoot().setTag(position);
        CheckItem checkItem = list.get(position);
        holder.binding.tvName.setText(checkItem.getName());
        holder.binding.tvUnit.setText(checkItem.getUnit());
        // Prices go through String.valueOf with no extra formatting.
        holder.binding.tvPrice.setText(String.valueOf(checkItem.getPrice()));
        // When the sign price is hidden, its text is left unfilled.
        if (isShowSign) {
            holder.binding.tvSignPrice.setText(String.valueOf(checkItem.getSignPrice()));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRecyclerViewCheckItemBinding binding;

        ViewHolder(ItemRecyclerViewCheckItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A missing listener, binding or position tag makes the click a no-op.
            if (onItemClickListener == null)
                return;
            if (binding == null)
                return;
            if (binding.getRoot().getTag() == null)
                return;
            int pos = (int) binding.getRoot().getTag();
            onItemClickListener.onItemClick(v, pos);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
