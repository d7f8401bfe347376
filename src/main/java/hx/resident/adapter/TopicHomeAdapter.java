/*
 * Binds topics to the rows of a home-page RecyclerView. Rows follow the plain topic list, with
 * three differences: a header view appears above the first row only, the time is labelled as
 * published, and view and like counts are capped at "999+". onBindViewHolder tags each row's root
 * with its position. The ViewHolder listens on that root and forwards the tagged position to the
 * listener installed by setOnItemViewClickListener, which is checked for null on each click.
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

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewTopicHomeBinding;
import hx.resident.entity.Topic;
import hx.resident.utils.Tools;

import java.util.ArrayList;

/**
 * <p>描述：文章列表Adpter</p>
 */
public class TopicHomeAdapter extends RecyclerView.Adapter<TopicHomeAdapter.ViewHolder> {
    private ArrayList<Topic> list;
    private OnItemViewClickListener onItemViewClickListener;
    /**
     * Banner options: the default image serves as placeholder and error image, and the picture is
     * center-cropped.
     */
    private RequestOptions optionsBanner;
    /**
     * Options built around the default doctor header picture.
     */
    private RequestOptions optionsHead;

    public TopicHomeAdapter(ArrayList<Topic> list) {
        this.list = list;
        optionsBanner = new RequestOptions().placeholder(R.mipmap.img_default).error(R.mipmap.img_default).centerCrop();
        optionsHead = new RequestOptions().placeholder(R.mipmap.img_doctor_header_default).error(R.mipmap.img_doctor_header_default).centerCrop();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRecyclerViewTopicHomeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recycler_view_topic_home, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.root.setTag(position);

        // Visibility is set in both branches because holders are recycled: a holder that first
        // showed row 0 would otherwise keep its header when rebound to row 5.
        if (position == 0) {
            holder.binding.vHeader.setVisibility(View.VISIBLE);
        } else {
            holder.binding.vHeader.setVisibility(View.GONE);
        }

        Topic topic = list.get(position);

        // Clearing cancels a pending Glide load left from the holder's previous topic, so that
        // load cannot overwrite the default image.
        if (TextUtils.isEmpty(topic.getBannerUrl())) {
            Glide.with(holder.binding.getRoot()).clear(holder.binding.rivBanner);
            holder.binding.rivBanner.setImageResource(R.mipmap.img_default);
        } else {
            Glide.with(holder.binding.getRoot()).load(topic.getBannerUrl()).apply(optionsBanner).into(holder.binding.rivBanner);
        }

        holder.binding.tvTitle.setText(topic.getTitle());

        // Each topic must have a doctor, because its name is read without a null check.
        holder.binding.tvName.setText(topic.getDoctor().getName());
        // Appends 发布 ("published") to the formatted time.
        holder.binding.tvTime.setText(Tools.getTime(topic.getTime()) + "发布");


        // Counts above 999 are capped: 1000 shows "999+", while 999 shows "999". Likes below
        // follow the same rule.
        if (topic.getLook() > 999) {
            holder.binding.tvLook.setText("999+");
        } else {
            holder.binding.tvLook.setText(String.valueOf(topic.getLook()));
        }


        if (topic.getGood() > 999) {
            holder.binding.tvGood.setText("999+");
        } else {
            holder.binding.tvGood.setText(String.valueOf(topic.getGood()));
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRecyclerViewTopicHomeBinding binding;

        ViewHolder(ItemRecyclerViewTopicHomeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Rows that were never bound have no tag, and clicks on them are ignored.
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
