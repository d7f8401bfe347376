/*
 * Lists search results as topic titles rendered from HTML, one RecyclerView row per topic. Unlike
 * the other topic lists, clicks come from the row's vClick view rather than its root.
 * onBindViewHolder tags vClick with the position, and the ViewHolder forwards that tag to the
 * listener set through setOnItemViewClickListener.
 */
package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zzhoujay.richtext.RichText;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewTopicSearchBinding;
import hx.resident.entity.Topic;

import java.util.ArrayList;

/**
 * <p>描述：搜索文章列表</p>
 */
public class TopicSearchAdapter extends RecyclerView.Adapter<TopicSearchAdapter.ViewHolder> {
    private ArrayList<Topic> list;
    private OnItemViewClickListener onItemViewClickListener;

    public TopicSearchAdapter(ArrayList<Topic> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0:list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRecyclerViewTopicSearchBinding binding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recycler_view_topic_search, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only vClick carries the position, so only clicks on that view reach the listener.
        holder.binding.vClick.setTag(position);
        Topic  topic=list.get(position);
        // The title goes through RichText as HTML, so any markup in it is rendered.
        RichText.fromHtml(topic.getTitle()).into(holder.binding.tvTitle);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRecyclerViewTopicSearchBinding binding;

        ViewHolder(ItemRecyclerViewTopicSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.vClick.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A vClick that has not been bound yet has no tag and is ignored.
            if (v.getTag() == null)
                return;
            int position = (int) v.getTag();

            switch (v.getId()) {
                case R.id.vClick:
                    if (onItemViewClickListener != null)
                        onItemViewClickListener.onItemClick(v, position);
                    break;
            }
        }
    }

    /**
     * 设置Item 的点击监听
     */
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onItemClick(View v, int position);
    }
}
