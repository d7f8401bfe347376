/*
 * Lists HealthFilesEntity records as rows of the itme_health_time3 layout, each row showing three
 * inoculation values. getView inflates a row only when no recycled view is supplied. It caches the
 * row's TextViews in a ViewHolder kept as the view's tag, and rebinds all three texts on every
 * call.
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

public class InoculationAdapter extends BaseAdapter {
    private Context context;
    private List<HealthFilesEntity> list;

    public InoculationAdapter(Context context, List<HealthFilesEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is not asked for any.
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
        // A recycled convertView was inflated here before and carries its ViewHolder as the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.itme_health_time3, null);
            viewHolder.healthPer216 = convertView.findViewById(R.id.health_per2_16);
            viewHolder.healthPer217 = convertView.findViewById(R.id.health_per2_17);
            viewHolder.healthPer218 = convertView.findViewById(R.id.health_per2_18);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // All three fields are rewritten each time, so recycled rows keep no stale inoculation
        // text.
        viewHolder.healthPer216.setText(list.get(position).getInoculation1());
        viewHolder.healthPer217.setText(list.get(position).getInoculation2());
        viewHolder.healthPer218.setText(list.get(position).getInoculation3());
        return convertView;
    }

    static class ViewHolder {
        TextView healthPer216;
        TextView healthPer217;
        TextView healthPer218;
    }
}
