/*
 * Displays a read-only list of CheckReportItem rows: name, value and an optional remark.
 * onBindViewHolder styles the name by isKey and chooses remark visibility and value color from
 * isRemarks and the remark text. The ViewHolder only keeps the binding and handles no clicks.
 */
package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewCheckReportItemBinding;
import hx.resident.entity.CheckReportItem;

import java.util.ArrayList;

public class CheckReportItemAdapter extends RecyclerView.Adapter<CheckReportItemAdapter.ViewHolder> {
    private ArrayList<CheckReportItem> list;

    public CheckReportItemAdapter(ArrayList<CheckReportItem> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerViewCheckReportItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext())
                , R.layout.item_recycler_view_check_report_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CheckReportItem checkReportItem = list.get(position);
        // A null entry returns before any view is touched.
        if(checkReportItem == null)
            return;
        //名称
        holder.binding.tvName.setText(checkReportItem.getName());
        // Key items get an 18sp name in a different color, others 15sp. Both branches set size and
        // color because rows are recycled.
        if (checkReportItem.isKey()) {
            holder.binding.tvName.setTextColor(0xFF00C690);
            holder.binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else {
            holder.binding.tvName.setTextColor(0xFF333333);
            holder.binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }

        // The remark is shown, and the value takes a different color, only when isRemarks is true
        // and the remark text is non-empty. An empty remark is treated the same as having none.
        if(checkReportItem.isRemarks()){
            if(checkReportItem.getRemarks().equals("")){
                holder.binding.tvRemarks.setVisibility(View.GONE);
                holder.binding.tvValue.setTextColor(0xFF666666);

            }else {
                holder.binding.tvRemarks.setVisibility(View.VISIBLE);
                holder.binding.tvRemarks.setText(checkReportItem.getRemarks());
                holder.binding.tvValue.setTextColor(0xFFFFAE00);
            }
        }else {
            holder.binding.tvRemarks.setVisibility(View.GONE);
            holder.binding.tvValue.setTextColor(0xFF666666);
        }

        //值
        holder.binding.tvValue.setText(checkReportItem.getValue());
    }

    /**
     * Keeps only the binding; these rows have no click handling.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ItemRecyclerViewCheckReportItemBinding binding;

        ViewHolder(ItemRecyclerViewCheckReportItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
