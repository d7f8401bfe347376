/*
 * Lists family members by name: each HealthRecordsEntity becomes one row whose single TextView
 * shows getJname.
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
 * 家庭成员名字列表
 */
public class FamilyAdapter extends RecyclerView.Adapter<FamilyAdapter.ViewHolder> {
    /**
     * Stored as given; a null list gives an empty adapter.
     */
    private List<HealthRecordsEntity> list;

    public FamilyAdapter(List<HealthRecordsEntity> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sign_family, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        // The name view is looked up once when the holder is created, so binding does not search
        // the view tree again.
        viewHolder.textView=inflate.findViewById(R.id.sign_name);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
     viewHolder.textView.setText(list.get(i).getJname());

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);


        }
    }


}
