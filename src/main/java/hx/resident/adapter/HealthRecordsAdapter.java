/*
 * Adapts health-record entities to list rows that show the title and time. The data-binding object
 * is stored as the row's tag, so a recycled row skips inflation and reuses its binding.
 */
package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import hx.resident.R;
import hx.resident.databinding.ItemHealthrecordsBinding;
import hx.resident.entity.HealthRecordsEntity;

import java.util.List;

public class HealthRecordsAdapter extends BaseAdapter{
    private List<HealthRecordsEntity> list;

    public HealthRecordsAdapter(List<HealthRecordsEntity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHealthrecordsBinding binding=null;
        View root = null;
        if (convertView == null) {
            // Inflating against the parent without attaching lets the row get layout params suited
            // to the list, while the list adds the view itself.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_healthrecords, parent, false);
            root = binding.getRoot();
            root.setTag(binding);
        } else {
            root = convertView;
            // The tag is cast straight to the binding type, so convertView must be a row this
            // adapter created.
            binding = (ItemHealthrecordsBinding) root.getTag();
        }
        // Both texts are rewritten on every call, since a recycled row still holds the old item's
        // text.
        binding.idTvTitle.setText(list.get(position).getTitle());
        binding.idTvTime.setText(list.get(position).getTime());
        return root;
    }
}
