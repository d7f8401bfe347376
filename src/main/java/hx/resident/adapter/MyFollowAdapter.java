/*
 * Binds a list of FollowInfo records to RecyclerView rows. onCreateViewHolder inflates a
 * data-bound row, and onBindViewHolder fills in the avatar, name, sex and age, the follow-up date
 * and time, the address and a full timestamp. It then shows extra views according to the record's
 * state. Each bind stores the adapter position as a tag on the row root. The ViewHolder reads that
 * tag back on a click and hands it to the listener registered through setOnItemViewClickListener,
 * reporting whether the whole row or the follow button was tapped.
 */
package hx.resident.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import hx.resident.R;
import hx.resident.databinding.ItemRecyclerViewFollowBinding;
import hx.resident.entity.FollowInfo;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MyFollowAdapter extends RecyclerView.Adapter<MyFollowAdapter.ViewHolder> {

    /**
     * Kept by reference exactly as passed in. A null list is allowed and makes getItemCount report
     * zero rows.
     */
    private List<FollowInfo> list;

    /**
     * Shared Glide request settings: the default avatar is used as both the placeholder and the
     * error image, and the loaded image is center-cropped.
     */
    private RequestOptions options;

    /**
     * sdfDate yields month and day with Chinese unit suffixes, and sdfTime adds the year and a
     * 24-hour clock. Both are built once and reused on every bind.
     */
    private SimpleDateFormat sdfDate;
    private SimpleDateFormat sdfTime;

    /**
     * Null until setOnItemViewClickListener is called. While it is null, the holder ignores
     * clicks.
     */
    private OnItemViewClickListener onItemViewClickListener;

    public MyFollowAdapter(List<FollowInfo> list) {
        this.list = list;
        options = new RequestOptions()
                .placeholder(R.mipmap.img_user_header_default)
                .error(R.mipmap.img_user_header_default)
                .centerCrop();
        sdfDate = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        sdfTime = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerViewFollowBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_recycler_view_follow, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rewritten on every bind because holders are reused, so the tag always matches the row
        // currently shown.
        holder.binding.getRoot().setTag(position);
        FollowInfo info = list.get(position);
        // 加载头像
        if (TextUtils.isEmpty(info.getHeaderUrl())) {
            // Clearing first cancels any Glide request still pending from the row this view showed
            // before, so a late load cannot replace the default avatar.
            Glide.with(holder.binding.getRoot().getContext()).clear(holder.binding.ivHeader);
            holder.binding.ivHeader.setImageResource(R.mipmap.img_user_header_default);
        } else {
            Glide.with(holder.binding.getRoot().getContext()).load(info.getHeaderUrl()).apply(options).into(holder.binding.ivHeader);
        }
        // 名字
        holder.binding.tvName.setText(info.getName());
        // 性别 年龄
        holder.binding.tvSex.setText(info.getSex() + " " + info.getAge() + "岁");
        // 随访时间
        holder.binding.tvFollowTime.setText(sdfDate.format(info.getDate()) + " " + info.getTimeStr());
        // 地址
        holder.binding.tvAddress.setText(info.getAddress());
        // 时间
        holder.binding.tvTime.setText(sdfTime.format(info.getTime()));

        // The stars, the no-score text, the expired text and the follow button are hidden first,
        // so a recycled holder does not keep them from an earlier row.
        holder.binding.starBard.setVisibility(View.GONE);
        holder.binding.tvNoScore.setVisibility(View.GONE);
        holder.binding.tvNo.setVisibility(View.GONE);
        holder.binding.tvFollow.setVisibility(View.GONE);
        // States 1 to 3, and any value not listed, leave all four views hidden.
        switch (info.getState()) {
            case 1:
            case 2:
            case 3:
                break;
            case 4:
                // 评星，最多 5 星
                if (info.getScore() <= 0) {
                    holder.binding.starBard.setVisibility(View.GONE);
                    holder.binding.tvNoScore.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.tvNoScore.setVisibility(View.GONE);
                    holder.binding.starBard.setVisibility(View.VISIBLE);
                    if (info.getScore() > 5) {
                        holder.binding.starBard.setStarMark(5);
                    } else {
                        holder.binding.starBard.setStarMark(info.getScore());
                    }
                }
                break;
            case 5:
                // State 5 shows both the expired text and the follow button, and only that button
                // routes to onFollowClick.
                holder.binding.tvNo.setVisibility(View.VISIBLE);
                holder.binding.tvFollow.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Both callbacks receive the clicked view and the adapter position taken from the row tag.
     */
    public interface OnItemViewClickListener {
        void onItemClick(View view, int position);

        void onFollowClick(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemRecyclerViewFollowBinding binding;

        ViewHolder(ItemRecyclerViewFollowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Touch input on the stars is turned off, so the rating is display-only.
            this.binding.starBard.setOnTouch(false);
            this.binding.root.setOnClickListener(this);
            this.binding.tvFollow.setOnClickListener(this);
            this.binding.tvFollow.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            // The tag is null before the first bind, and such clicks are dropped. Otherwise the
            // view id decides which callback runs.
            if (binding.getRoot().getTag() != null) {
                if (onItemViewClickListener == null) return;
                int position = (int) binding.getRoot().getTag();
                switch (v.getId()) {
                    case R.id.root:
                        onItemViewClickListener.onItemClick(v, position);
                        break;
                    case R.id.tvFollow:
                        onItemViewClickListener.onFollowClick(v, position);
                        break;
                }
            }
        }
    }
}
