/*
 * RecyclerView adapter for choosing family members, where each row's name acts as a toggle. The
 * selection is not held in the adapter; it lives in the entities' checked flags. Binding stores
 * the row's position in the TextView's tag; a tap reads that tag, flips the entity's flag and
 * rebinds just that row. Callers read the selection by walking getList.
 */
package hx.resident.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hx.resident.R;
import hx.resident.entity.HealthRecordsEntity;

import java.util.List;

/**
 * 选择签约家人：点击名字切换选中状态，选中结果保存在每个 HealthRecordsEntity 的 checked 中
 */
public class SignFamilyAdapter extends RecyclerView.Adapter<SignFamilyAdapter.ViewHolder> {
    private List<HealthRecordsEntity> list;

    public SignFamilyAdapter(List<HealthRecordsEntity> list) {
        this.list = list;
    }

    /**
     * Returns the same list the adapter edits, so the checked flags reflect the user's taps.
     */
    public List<HealthRecordsEntity> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sign_family, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        HealthRecordsEntity entity = list.get(position);
        viewHolder.textView.setText(entity.getJname());
        // The click handler finds its entity through this tag, so it is refreshed on every bind.
        viewHolder.textView.setTag(position);
        // 两种状态都重新设置，复用的条目不会保留上一个的样式
        if (entity.isChecked()) {
            viewHolder.textView.setTextColor(0xff03815e);
            viewHolder.textView.setBackgroundResource(R.drawable.bg_oval_option_green);
        } else {
            viewHolder.textView.setTextColor(0xff999999);
            viewHolder.textView.setBackgroundResource(R.drawable.selector_bg_oval_gray_green);
        }
    }

    /**
     * Not static, so clicks can reach the adapter's list and notifyItemChanged.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.sign_name);
            textView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A view tapped before its first bind has no tag yet and is ignored.
            if (v.getTag() == null) {
                return;
            }
            int position = (int) v.getTag();
            HealthRecordsEntity entity = list.get(position);
            entity.setChecked(!entity.isChecked());
            // Only this row is rebound, and onBindViewHolder restyles it from the new flag.
            notifyItemChanged(position);
        }
    }
}
