/*
 * Shows topics in a RecyclerView, one data-binding row per topic with a banner image, an
 * HTML-rendered title, the author name, a time, and view and like counts. onBindViewHolder stores
 * each row's position as the tag of its root view. The ViewHolder listens for clicks on that root,
 * reads the tag back and passes it to the listener set through setOnItemViewClickListener. The
 * listener can be set or replaced at any time, because it is looked up again on each click.
 */
package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zzhoujay.richtext.RichText;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewTopicBinding;
import hx.resident.entity.Topic;
import hx.resident.utils.Tools;

import java.util.ArrayList;

/**
 * <p>描述：文章列表Adapter</p>
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.ViewHolder> {
    /**
     * Backing list, held by reference rather than copied; a null list shows zero rows.
     */
    private ArrayList<Topic> list;
    private OnItemViewClickListener onItemViewClickListener;
    /**
     * Shared Glide options: the default image serves as placeholder and error image, and the
     * picture is center-cropped to fill the view.
     */
    private RequestOptions options;

    public TopicAdapter(ArrayList<Topic> list) {
        this.list = list;
        this.options=new RequestOptions().placeholder(R.mipmap.img_default).error(R.mipmap.img_default).centerCrop();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRecyclerViewTopicBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recycler_view_topic, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // onClick reads this tag to find the row; a row without it ignores clicks.
        holder.binding.root.setTag(position);

        Topic topic=list.get(position);

        // Clearing cancels any Glide request still pending from the topic this recycled holder
        // showed before, so a late image cannot replace the default one set next.
        if(TextUtils.isEmpty(topic.getBannerUrl())) {
            Glide.with(holder.binding.getRoot()).clear(holder.binding.rivBanner);
            holder.binding.rivBanner.setImageResource(R.mipmap.img_default);
        } else {
            Glide.with(holder.binding.getRoot()).load(topic.getBannerUrl()).apply(options).into(holder.binding.rivBanner);
        }

        // The title is parsed as HTML, so markup in it is rendered rather than shown as literal
        // text.
        RichText.fromHtml(topic.getTitle()).into(holder.binding.tvTitle);
        // Each topic must carry a doctor, because its name is read without a null check.
        holder.binding.tvName.setText(topic.getDoctor().getName());
        holder.binding.tvTime.setText(Tools.getTime(topic.getTime()));

        holder.binding.tvLook.setText(String.valueOf(topic.getLook()));
        holder.binding.tvGood.setText(String.valueOf(topic.getGood()));
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRecyclerViewTopicBinding binding;

        ViewHolder(ItemRecyclerViewTopicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A row clicked before it has ever been bound has no tag and is ignored.
            if (v.getTag() == null)
                return;
            int position = (int) v.getTag();

            switch (v.getId()) {
                case R.id.root:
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
