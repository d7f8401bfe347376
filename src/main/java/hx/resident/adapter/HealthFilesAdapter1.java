/*
 * Backs a ListView of health records using the view-holder pattern. getView inflates a row once,
 * keeps its TextViews in a holder stored in the row's tag, and rebinds them for each record. The
 * record's type_id picks the labels and the unit: type 1 shows one value in kg, type 9 shows a
 * max/min pressure pair, and types 2 to 8 show one value in mmol/L. Each row's add button opens
 * HealthManageAddActivity with that row's type_id.
 */
package hx.resident.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hx.resident.R;
import hx.resident.activity.personal.HealthManageAddActivity;
import hx.resident.entity.HealthFilesEntity;

import java.util.List;

/**
 * 健康档案
 */
public class HealthFilesAdapter1 extends BaseAdapter {

    /**
     * Used to start the add activity from row clicks, so it must be able to launch activities.
     */
    private Context context;
    private List<HealthFilesEntity> list;

    public HealthFilesAdapter1(Context context, List<HealthFilesEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    /**
     * Uses the position as the id, so ids are not stable when the list changes.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        View v;
        ViewHolder holder;
        // The first time a row is built, its views are found once and the holder is stored in the
        // row's tag; a recycled row gets its holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            v = View.inflate(viewGroup.getContext(), R.layout.item_fragment1, null);
            holder.healthType = (TextView) v.findViewById(R.id.health_type);
            holder.healthTime = (TextView) v.findViewById(R.id.health_time);
            holder.healthValue = (TextView) v.findViewById(R.id.health_value);
            holder.healthUnit = (TextView) v.findViewById(R.id.health_unit);
            holder.healthAdd = (TextView) v.findViewById(R.id.health_add);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }
        // Declared final so the click listener created below can capture this row's type.
        final int type_id = list.get(i).getType_id();
        // Each branch sets the label, the time text and the unit. Types 2 to 8 differ only in the
        // time-of-day label.
        if (type_id == 1) {
            holder.healthType.setText("体重管理");
            holder.healthTime.setText(list.get(i).getCreate_at() + ",体重");
            holder.healthValue.setText(String.valueOf(list.get(i).getValue()));
            holder.healthUnit.setText("kg");
        }  else if (type_id == 9) {
            holder.healthType.setText("血压管理");
            holder.healthTime.setText(list.get(i).getCreate_at() + ",血压");
            // Shows the two pressures joined with a slash. Example: 130 and 85 give "130/85",
            // shown with the "/mmHg" unit.
            holder.healthValue.setText(list.get(i).getMax_press() + "/" + list.get(i).getMin_press());
            holder.healthUnit.setText("/mmHg");
        } else if (type_id == 2) {
            holder.healthType.setText("血糖管理");
            holder.healthTime.setText(list.get(i).getCreate_at() + ",早餐前血糖");
            holder.healthValue.setText(String.valueOf(list.get(i).getValue()));
            holder.healthUnit.setText("mmol/L");
        } else if (type_id == 3) {
            holder.healthType.setText("血糖管理");
            holder.healthTime.setText(list.get(i).getCreate_at() + ",早餐后血糖");
            holder.healthValue.setText(String.valueOf(list.get(i).getValue()));
            holder.healthUnit.setText("mmol/L");
        } else if (type_id == 4) {
            holder.healthType.setText("血糖管理");
            holder.healthTime.setText(list.get(i).getCreate_at() + ",中餐前血糖");
            holder.healthValue.setText(String.valueOf(list.get(i).getValue()));
            holder.healthUnit.setText("mmol/L");
        } else if (type_id == 5) {
            holder.healthType.setText("血糖管理");
            holder.healthTime.setText(list.get(i).getCreate_at() + ",中餐后血糖");
            holder.healthValue.setText(String.valueOf(list.get(i).getValue()));
            holder.healthUnit.setText("mmol/L");
        } else if (type_id == 6) {
            holder.healthType.setText("血糖管理");
            holder.healthTime.setText(list.get(i).getCreate_at() + ",晚餐前血糖");
            holder.healthValue.setText(String.valueOf(list.get(i).getValue()));
            holder.healthUnit.setText("mmol/L");
        } else if (type_id == 7) {
            holder.healthType.setText("血糖管理");
            holder.healthTime.setText(list.get(i).getCreate_at() + ",晚餐后血糖");
            holder.healthValue.setText(String.valueOf(list.get(i).getValue()));
            holder.healthUnit.setText("mmol/L");
        } else if (type_id == 8) {
            holder.healthType.setText("血糖管理");
            holder.healthTime.setText(list.get(i).getCreate_at() + ",睡前血糖");
            holder.healthValue.setText(String.valueOf(list.get(i).getValue()));
            holder.healthUnit.setText("mmol/L");
        }

        // A new listener is set on every call and replaces the one from the row's earlier binding,
        // so a recycled row opens the activity for its current type_id.
        holder.healthAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type_id == 1) {
                    // Passes the type as a String extra named "id". Example: type_id 3 is sent as
                    // "3".
                    context.startActivity(new Intent(context, HealthManageAddActivity.class).putExtra("id", String.valueOf(type_id)));
                } else if (type_id == 9) {
                    context.startActivity(new Intent(context, HealthManageAddActivity.class).putExtra("id", String.valueOf(type_id)));
                } else {
                    context.startActivity(new Intent(context, HealthManageAddActivity.class).putExtra("id", String.valueOf(type_id)));
                }
            }
        });
        return v;
    }

    /**
     * Holds a row's views so that rebinding skips findViewById; each row's holder is kept in the
     * row view's tag.
     */
    static class ViewHolder {
        TextView healthType;
        TextView healthTime;
        TextView healthValue;
        TextView healthUnit;
        TextView healthAdd;
    }
}
