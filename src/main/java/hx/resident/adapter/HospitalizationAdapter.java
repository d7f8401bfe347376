/*
 * Feeds a list widget with one row per HealthFilesEntity, each row showing that entity's five
 * hospitalization values in the itme_health_time layout. getCount sizes the list, and getView
 * inflates a row only when no recycled view is offered. The new row's TextViews are kept in a
 * ViewHolder stored as the view's tag, so recycled rows skip the lookups.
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

public class HospitalizationAdapter extends BaseAdapter {
    private Context context;
    private List<HealthFilesEntity> list;

    public HospitalizationAdapter(Context context, List<HealthFilesEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the widget requests no items.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions rather than entities.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A non-null convertView was inflated by this method earlier, so its tag is a ViewHolder
        // and the cast below holds.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.itme_health_time, null);
            viewHolder.healthPer1 = convertView.findViewById(R.id.health_per1);
            viewHolder.healthPer2 = convertView.findViewById(R.id.health_per2);
            viewHolder.healthPer3 = convertView.findViewById(R.id.health_per3);
            viewHolder.healthPer4 = convertView.findViewById(R.id.health_per4);
            viewHolder.healthPer5 = convertView.findViewById(R.id.health_per5);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // All five texts are set on every call, recycled or not, so no text from a previous entity
        // stays on a reused row.
        viewHolder.healthPer1.setText(list.get(position).getHospitalization1());
        viewHolder.healthPer2.setText(list.get(position).getHospitalization2());
        viewHolder.healthPer3.setText(list.get(position).getHospitalization3());
        viewHolder.healthPer4.setText(list.get(position).getHospitalization4());
        viewHolder.healthPer5.setText(list.get(position).getHospitalization5());
        return convertView;
    }

    static class ViewHolder {
        TextView healthPer1;
        TextView healthPer2;
        TextView healthPer3;
        TextView healthPer4;
        TextView healthPer5;
    }
}
