/*
 * Feeds a looping banner of topics to a ViewPager. getCount reports Integer.MAX_VALUE when there
 * are two or more topics, and instantiateItem maps each pager position back onto the list with a
 * modulo. Each page is inflated fresh, added to the container and returned as its own key;
 * isViewFromObject compares that key by identity, and destroyItem removes it. Tapping a page opens
 * TopicDetailsActivity with the topic's id under the extra "KEY".
 */
package hx.resident.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import hx.resident.R;
import hx.resident.activity.topic.TopicDetailsActivity;
import hx.resident.databinding.ItemRecyclerViewTopicBannerBinding;
import hx.resident.entity.Topic;

import java.util.ArrayList;

/**
 * <p>描述：文章BannerAdapter</p>
 */
public class TopicBannerAdapter extends PagerAdapter {
    private ArrayList<Topic> list;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private RequestOptions options;
    private View.OnClickListener onClickListener;

    public TopicBannerAdapter(Context context, ArrayList<Topic> list) {
        this.context = context;
        // A null list is replaced by an empty one, so the size checks below never meet null.
        if (list != null)
            this.list = list;
        else
            this.list = new ArrayList<>();

        options = new RequestOptions()
                .error(R.mipmap.img_default)
                .placeholder(R.mipmap.img_default);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ItemRecyclerViewTopicBannerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.item_recycler_view_topic_banner, container, false);

        // With three topics, pager position 7 becomes 7 % 3 = 1, the second topic. An empty list
        // never reaches this line, because getCount then returns 0.
        position = position % list.size();
        binding.getRoot().setTag(position);

        // The topic is final so that the click listener below keeps the topic of this exact page.
        final Topic topic = list.get(position);
        if (TextUtils.isEmpty(topic.getBannerUrl()))
            binding.ivPhoto.setImageResource(R.mipmap.img_default);
        else
            Glide.with(binding.getRoot()).load(topic.getBannerUrl()).apply(options).into(binding.ivPhoto);

        binding.tvTitle.setText(topic.getTitle());
        container.addView(binding.getRoot());
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, TopicDetailsActivity.class).putExtra("KEY",topic.getId()));
            }
        });
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Zero or one topic gives a fixed count, so a single banner does not scroll onto copies of
        // itself.
        if (list == null || list.isEmpty())
            return 0;
        else if (list.size() == 1)
            return 1;
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
