/*
 * Lists Topic items, each showing a title, content rendered from HTML, a view count and a time
 * formatted by Tools.getTime. Tapping a row passes its position to an optional listener. The
 * position travels from onBindViewHolder to onClick through the root view's tag.
 */
package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewCommunityDynamicBinding;
import hx.resident.entity.Topic;
import hx.resident.utils.Tools;

import java.util.ArrayList;

public class CommunityDynamicAdapter extends RecyclerView.Adapter<CommunityDynamicAdapter.ViewHolder> {

    private ArrayList<Topic> list;
    private OnItemViewClickListener onItemViewClickListener;

    public CommunityDynamicAdapter(ArrayList<Topic> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerViewCommunityDynamicBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recycler_view_community_dynamic, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The tag is refreshed on each bind so that a recycled holder reports its current position
        // when clicked.
        holder.binding.root.setTag(position);
        Topic topic = list.get(position);
        holder.binding.tvTitle.setText(topic.getTitle());
        // Html.fromHtml turns markup in the content into styled text instead of showing the raw
        // tags.
        holder.binding.tvContent.setText(Html.fromHtml(topic.getContent()));
        // String.valueOf is required because setText(int) would treat the count as a string
        // resource id.
        holder.binding.tvLook.setText(String.valueOf(topic.getLook()));
        holder.binding.tvTime.setText(Tools.getTime(topic.getTime()));
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRecyclerViewCommunityDynamicBinding binding;

        ViewHolder(ItemRecyclerViewCommunityDynamicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A root view that was never bound has no tag, so the click is ignored.
            if (v.getTag() == null) return;
            int position = (int) v.getTag();
            int id = v.getId();
            // The constructor registers only the root view as a click source, so only the root can
            // pass this check.
            if (id == R.id.root) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemClick(v, position);
                }
            }
        }
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onItemClick(View v, int position);
    }

}
