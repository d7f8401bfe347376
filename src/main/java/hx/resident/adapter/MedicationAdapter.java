/*
 * Adapts a list of HealthFilesEntity to rows of the itme_health_time2 layout, each row showing
 * five medication values. The widget calls getCount to size the list and getView for each visible
 * row. getView creates a ViewHolder on first inflation and stores it as the view's tag. On
 * recycled rows it pulls the holder back from the tag before rewriting all five texts.
 */
package hx.resident.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hx.resident.R;
import hx.resident.entity.HealthFilesEntity;

import java.util.List;

public class MedicationAdapter extends BaseAdapter {
    private Context context;
    private List<HealthFilesEntity> list;

    public MedicationAdapter(Context context, List<HealthFilesEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Returning zero for a null list keeps the widget from calling getView at all.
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
        ViewHolder viewHolder;
        // Only fresh rows pay for inflation and five findViewById lookups; recycled rows go
        // straight to the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.itme_health_time2, null);
            viewHolder.healthPer211 = convertView.findViewById(R.id.health_per2_11);
            viewHolder.healthPer212 = convertView.findViewById(R.id.health_per2_12);
            viewHolder.healthPer213 = convertView.findViewById(R.id.health_per2_13);
            viewHolder.healthPer214 = convertView.findViewById(R.id.health_per2_14);
            viewHolder.healthPer215 = convertView.findViewById(R.id.health_per2_15);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every medication field is set on each bind, overwriting whatever a recycled row showed
        // before.
        viewHolder.healthPer211.setText(list.get(position).getMedication1());
        viewHolder.healthPer212.setText(list.get(position).getMedication2());
        viewHolder.healthPer213.setText(list.get(position).getMedication3());
        viewHolder.healthPer214.setText(list.get(position).getMedication4());
        viewHolder.healthPer215.setText(list.get(position).getMedication5());
        return convertView;
    }

    static class ViewHolder {
        TextView healthPer211;
        TextView healthPer212;
        TextView healthPer213;
        TextView healthPer214;
        TextView healthPer215;
    }
}
