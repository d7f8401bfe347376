/*
 * Shows each OrderFollowEntity as an item_order_follow row with two lines: the record type, then
 * the record content and unit joined by a space. getView inflates a row only when none is
 * recycled. It keeps the row's two TextViews in a ViewHolder set as the view tag, so reused rows
 * skip the lookups.
 */
package hx.resident.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;

import hx.resident.R;
import hx.resident.entity.OrderFollowEntity;

import java.util.List;

public class OrderFollowAdapter extends BaseAdapter {

    /**
     * getCount treats a null list as empty, but getItem and getView expect a non-null list.
     */
    private List<OrderFollowEntity> list;

    public OrderFollowAdapter(List<OrderFollowEntity> list) {
        super();
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null?0:list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.item_order_follow, null);
            viewHolder.fTv1 = (TextView) convertView.findViewById(R.id.f_tv_1);
            viewHolder.fTv11 = (TextView) convertView.findViewById(R.id.f_tv_1_1);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.fTv1.setText(list.get(position).getRecord_type());
        // Content "120" and unit "mmHg" give "120 mmHg". A null part shows as the text "null"
        // because of string concatenation.
        viewHolder.fTv11.setText(list.get(position).getRecord_content()+" "+list.get(position).getUnit());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.f_tv_1)
        TextView fTv1;
        @BindView(R.id.f_tv_1_1)
        TextView fTv11;
    }
}
