/*
 * Supplies topic rows to a ListView through BaseAdapter, reusing convertView when the list hands
 * one back. A newly inflated row stores its binding in the view's tag, so later calls recover the
 * binding without inflating again. The banner, title, author, time and capped counts are then
 * filled in for the requested position. These rows have no click handling.
 */
package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewTopicBinding;
import hx.resident.entity.Topic;
import hx.resident.utils.Tools;
import hx.resident.utils.UIUtil;

import java.util.ArrayList;

/**
 * <p>描述：文章列表Adpter</p>
 */
public class TopicListViewAdapter extends BaseAdapter{
    private ArrayList<Topic> list;
    private RequestOptions options;
    private int size;

    public TopicListViewAdapter(ArrayList<Topic> list) {
        this.list = list;
        this.options=new RequestOptions().placeholder(R.mipmap.img_default).error(R.mipmap.img_default).centerCrop();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions outside the list throw; the ListView only asks for positions below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            ItemRecyclerViewTopicBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recycler_view_topic, parent, false);
            // One dp in pixels for this screen, then scaled. At 3 pixels per dp the padding is 60
            // px left and right and 24 px top and bottom.
            int size= UIUtil.dip2px(parent.getContext(),1);
            binding.getRoot().setPadding(20*size,8*size,20*size,8*size);
            convertView = binding.getRoot();
            // Storing the binding as the tag is what makes the cast below work for reused views.
            convertView.setTag(binding);
        }

        ItemRecyclerViewTopicBinding binding= (ItemRecyclerViewTopicBinding) convertView.getTag();

        Topic topic=list.get(position);

        // A reused convertView may still have a Glide load pending for another topic; clearing
        // stops it from replacing the default.
        if(TextUtils.isEmpty(topic.getBannerUrl())) {
            Glide.with(binding.getRoot()).clear(binding.rivBanner);
            binding.rivBanner.setImageResource(R.mipmap.img_default);
        } else {
            Glide.with(binding.getRoot()).load(topic.getBannerUrl()).apply(options).into(binding.rivBanner);
        }

        binding.tvTitle.setText(topic.getTitle());
        binding.tvName.setText(topic.getDoctor().getName());
        binding.tvTime.setText(Tools.getTime(topic.getTime()));
        // Counts above 999 show as "999+", so 1500 views read "999+".
        if (topic.getLook()>999)
            binding.tvLook.setText("999+");
        else
            binding.tvLook.setText(String.valueOf(topic.getLook()));
        if (topic.getGood()>999)
            binding.tvGood.setText("999+");
        else
            binding.tvGood.setText(String.valueOf(topic.getGood()));

        return convertView;
    }

}
