package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewSystemMessageBinding;
import hx.resident.entity.SystemMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 系统消息列表：标题、时间、未读标记和发送已读时的加载圈；侧滑菜单由页面的 RecyclerTouchListener 处理
 */
public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.ViewHolder> {

    private ArrayList<SystemMessage> list;
    private OnItemViewClickListener onItemViewClickListener;
    private SimpleDateFormat sdf;

    public SystemMessageAdapter(ArrayList<SystemMessage> list) {
        this.list = list;
        this.sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerViewSystemMessageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_recycler_view_system_message, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.root.setTag(position);
        SystemMessage message = list.get(position);
        holder.binding.tvTitle.setText(TextUtils.isEmpty(message.getTitle()) ? "系统消息" : message.getTitle());
        holder.binding.tvTime.setText(sdf.format(message.getTime()));
        // 未读标记
        holder.binding.vNewHint.setVisibility(message.isNewRead() ? View.VISIBLE : View.GONE);
        // 正在发送已读或删除
        holder.binding.progressBar.setVisibility(message.isLoading() ? View.VISIBLE : View.GONE);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRecyclerViewSystemMessageBinding binding;

        ViewHolder(ItemRecyclerViewSystemMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getTag() == null) {
                return;
            }
            int position = (int) v.getTag();
            if (onItemViewClickListener != null) {
                onItemViewClickListener.onItemClick(v, position);
            }
        }
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onItemClick(View view, int position);
    }
}
