/*
 * Lists HealthFilesEntity records in an AdapterView, each row showing the entity's five bed values
 * in five TextViews. getView uses the view-holder pattern: a row is inflated and its views looked
 * up only once, the holder is kept in the row's tag, and recycled rows reuse it and only set new
 * text.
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

public class BedAdapter extends BaseAdapter {

    private Context context;
    private List<HealthFilesEntity> list;

    public BedAdapter(Context context, List<HealthFilesEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem and getView are not asked for positions.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is being recycled, so a new one is inflated and its
        // holder is made.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.itme_health_time1, null);
            holder.healthPer26 = (TextView) convertView.findViewById(R.id.health_per2_6);
            holder.healthPer27 = (TextView) convertView.findViewById(R.id.health_per2_7);
            holder.healthPer28 = (TextView) convertView.findViewById(R.id.health_per2_8);
            holder.healthPer29 = (TextView) convertView.findViewById(R.id.health_per2_9);
            holder.healthPer210 = (TextView) convertView.findViewById(R.id.health_per2_10);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder set when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        // All five fields are set on every call, so a recycled row never keeps text from the
        // record it showed before.
        holder.healthPer26.setText(list.get(position).getBed1());
        holder.healthPer27.setText(list.get(position).getBed2());
        holder.healthPer28.setText(list.get(position).getBed3());
        holder.healthPer29.setText(list.get(position).getBed4());
        holder.healthPer210.setText(list.get(position).getBed5());
        return convertView;
    }

    /**
     * Static, so each holder keeps no reference to the adapter; it only holds the row's five
     * views.
     */
    static
    class ViewHolder {
        TextView healthPer26;
        TextView healthPer27;
        TextView healthPer28;
        TextView healthPer29;
        TextView healthPer210;
    }
}
