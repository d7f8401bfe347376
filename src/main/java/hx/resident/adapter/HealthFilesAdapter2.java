/*
 * Feeds a list widget with rows that show each entity's title and tj_create_time value. Row views
 * are recycled through a holder kept in the view's tag, so the id lookups run only when a row is
 * first inflated.
 */
package hx.resident.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hx.resident.R;
import hx.resident.entity.HealthFilesEntity;

import java.util.List;

public class HealthFilesAdapter2 extends BaseAdapter{
    private List<HealthFilesEntity> list;

    public HealthFilesAdapter2(List<HealthFilesEntity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget asks for no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the id, so ids follow list order rather than the entity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View retView = null;
        // A new row is inflated without a parent and gets its holder stored as the tag. A recycled
        // convertView already carries that holder, which is read back instead.
        if(convertView ==null){
            holder=new ViewHolder();
            retView=View.inflate(parent.getContext(), R.layout.item_fragment2,null);
            holder.healthDoctro=retView.findViewById(R.id.health_doctro);
            holder.healthTime=retView.findViewById(R.id.health_time);
            retView.setTag(holder);
        }else {
            retView=convertView;
            holder=(ViewHolder) retView.getTag();
        }
        // Both texts are set on every call, because a recycled row still shows the previous item.
        holder.healthDoctro.setText(list.get(position).getTitle());
        holder.healthTime.setText(list.get(position).getTj_create_time());
        return retView;
    }

    static class ViewHolder {

        TextView healthDoctro;
        TextView healthTime;
    }
}
