/*
 * ListView adapter that shows one SignEntity per row with the view-holder pattern. The first
 * inflation of a row stores its four TextViews in a ViewHolder kept as the row's tag, and recycled
 * rows reuse that holder instead of searching the layout again. A null list shows as empty.
 */
package hx.resident.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hx.resident.R;
import hx.resident.entity.SignEntity;

import java.util.List;

/**
 * 签约服务包的服务项目列表：名称、价格、实际价格和服务内容
 */
public class SignDoctorAdapter extends BaseAdapter {
    /**
     * Kept by reference; changes the caller makes to this list appear after notifyDataSetChanged.
     */
    private List<SignEntity> list;

    public SignDoctorAdapter(List<SignEntity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Not guarded against a null list; the list view only asks for positions below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so layout parameters on the layout's root element are
            // ignored.
            convertView = View.inflate(parent.getContext(), R.layout.item_recycler_view_doctor_family, null);
            viewHolder.tvName = convertView.findViewById(R.id.tvName);
            viewHolder.tvPrice = convertView.findViewById(R.id.tvPrice);
            viewHolder.tvRealPrice = convertView.findViewById(R.id.tvRealPrice);
            viewHolder.tvContent = convertView.findViewById(R.id.tvContent);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SignEntity entity = list.get(position);
        viewHolder.tvName.setText(entity.getSer_name());
        viewHolder.tvPrice.setText(entity.getPrice());
        viewHolder.tvRealPrice.setText(entity.getReal_price());
        // 服务内容可能为空，为空时隐藏
        if (TextUtils.isEmpty(entity.getSer_content())) {
            viewHolder.tvContent.setVisibility(View.GONE);
        } else {
            // Visibility is set back explicitly because a recycled row may have been hidden for an
            // earlier item.
            viewHolder.tvContent.setVisibility(View.VISIBLE);
            viewHolder.tvContent.setText(entity.getSer_content());
        }
        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class ViewHolder {
        TextView tvName;
        TextView tvPrice;
        TextView tvRealPrice;
        TextView tvContent;
    }
}
