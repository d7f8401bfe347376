/*
 * Shows a list of ServiceDynamics entries, each bound through the data-bound
 * item_recycler_view_service_item layout. Each row gets the name, a formatted time and the type
 * name in brackets, with a colour chosen by the type. The constructor is package-private, so only
 * code in this package can create the adapter. One SimpleDateFormat is reused for every bind.
 */
package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewServiceItemBinding;
import hx.resident.entity.ServiceDynamics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ServiceDynamicsItemAdapter extends RecyclerView.Adapter<ServiceDynamicsItemAdapter.ViewHolder> {

    private ArrayList<ServiceDynamics> list;
    private SimpleDateFormat sdf;

    ServiceDynamicsItemAdapter(ArrayList<ServiceDynamics> list) {
        this.list = list;
        // The pattern gives year, month, day and 24-hour time with Chinese date units.
        // SimpleDateFormat is not thread-safe, so this shared instance must be used from one
        // thread at a time.
        sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerViewServiceItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_recycler_view_service_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServiceDynamics dynamics = list.get(position);
        holder.binding.tvName.setText(dynamics.getName());
        // format accepts a Date or a Number of epoch milliseconds; any other type returned by
        // getTime throws IllegalArgumentException.
        holder.binding.tvTime.setText(sdf.format(dynamics.getTime()));
        holder.binding.tvType.setText("【" + dynamics.getTypeName() + "】");
        // Type 1 gets its own colour, and every other type gets the second colour.
        if (dynamics.getType() == 1) {
            holder.binding.tvType.setTextColor(0xFF2BACEE);
        } else {
            holder.binding.tvType.setTextColor(0xFF15C996);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemRecyclerViewServiceItemBinding binding;

        ViewHolder(ItemRecyclerViewServiceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
