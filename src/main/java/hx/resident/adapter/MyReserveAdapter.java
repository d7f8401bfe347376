/*
 * Binds ReserveInfo records to reservation rows. Each row shows the avatar, name, sex and age, a
 * reservation type label, the reserved date with its time string, and a full timestamp, followed
 * by a state-dependent area: an appointment code for state 2 and a star rating or prompt for
 * states 3 and 4. Each bind stores the position as the row root's tag. The ViewHolder reads the
 * tag from the clicked view and passes it to the optional item listener.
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
import hx.resident.databinding.ItemRecyclerViewReserveBinding;
import hx.resident.entity.ReserveInfo;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MyReserveAdapter extends RecyclerView.Adapter<MyReserveAdapter.ViewHolder> {

    /**
     * Kept by reference. A null list makes getItemCount return zero.
     */
    private List<ReserveInfo> list;

    /**
     * Glide settings shared by all rows: the default avatar serves as placeholder and error image,
     * and images are center-cropped.
     */
    private RequestOptions options;

    /**
     * sdfDate formats month and day, and sdfTime adds the year and 24-hour time. Both use Chinese
     * unit suffixes.
     */
    private SimpleDateFormat sdfDate;
    private SimpleDateFormat sdfTime;

    /**
     * Null until set. Row clicks are ignored while no listener is registered.
     */
    private OnItemViewClickListener onItemViewClickListener;

    public MyReserveAdapter(List<ReserveInfo> list) {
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
        ItemRecyclerViewReserveBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_recycler_view_reserve, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag goes on binding.root, the same view the holder registers its click listener on,
        // so onClick can read it directly from the clicked view.
        holder.binding.root.setTag(position);
        ReserveInfo info = list.get(position);
        // 加载头像
        if (TextUtils.isEmpty(info.getHeaderUrl())) {
            Glide.with(holder.binding.getRoot().getContext()).clear(holder.binding.ivHeader);
            holder.binding.ivHeader.setImageResource(R.mipmap.img_user_header_default);
        } else {
            // Loads the avatar into the reused view with the shared options. The empty-URL branch
            // above clears any pending load and sets the default image instead.
            Glide.with(holder.binding.getRoot().getContext()).load(info.getHeaderUrl()).apply(options).into(holder.binding.ivHeader);
        }
        // 名字
        holder.binding.tvName.setText(info.getName());
        // 性别 年龄
        holder.binding.tvSex.setText(info.getSex() + " " + info.getAge() + "岁");
        // Type 1 shows the outpatient label and type 2 the physical-exam label. Any other type
        // sets empty text, so a recycled row never keeps an earlier label.
        switch (info.getType()) {
            case 1:
                holder.binding.tvType.setText("门诊预约");
                break;
            case 2:
                holder.binding.tvType.setText("体检预约");
                break;
            default:
                holder.binding.tvType.setText("");
                break;
        }
        // 日期
        holder.binding.tvReserveTime.setText(sdfDate.format(info.getDate()) + " " + info.getTimeStr());
        // 时间
        holder.binding.tvTime.setText(sdfTime.format(info.getTime()));

        // Views shown for states 2 to 4 are hidden first so they do not carry over on recycled holders.
        holder.binding.tvCode.setVisibility(View.GONE);
        holder.binding.starBard.setVisibility(View.GONE);
        holder.binding.tvNoScore.setVisibility(View.GONE);
        holder.binding.tvToScore.setVisibility(View.GONE);
        // States 0 and 1, and any value not listed, leave the code, stars and both prompts hidden.
        switch (info.getState()) {
            case 0:
            case 1:
                break;
            case 2:
                // 预约码
                holder.binding.tvCode.setVisibility(View.VISIBLE);
                // The appointment code is appended after the label and a single space.
                holder.binding.tvCode.setText("预约码 " + info.getCode());
                break;
            case 3:
                // 评星，最多 5 星
                holder.binding.tvNoScore.setVisibility(View.VISIBLE);
                // With a score of zero or below, the no-score text stays visible. Otherwise the
                // stars show the score capped at 5, so 8 displays 5 stars and 2 displays 2.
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
            case 4:
                // State 4 follows the same score rule, but an unrated record shows the to-score
                // prompt instead of the no-score text.
                if (info.getScore() <= 0) {
                    holder.binding.starBard.setVisibility(View.GONE);
                    holder.binding.tvToScore.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.tvToScore.setVisibility(View.GONE);
                    holder.binding.starBard.setVisibility(View.VISIBLE);
                    if (info.getScore() > 5) {
                        holder.binding.starBard.setStarMark(5);
                    } else {
                        holder.binding.starBard.setStarMark(info.getScore());
                    }
                }
                break;
        }
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Reports only whole-row taps, passing the clicked view and the bound position.
     */
    public interface OnItemViewClickListener {
        void onItemClick(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemRecyclerViewReserveBinding binding;

        ViewHolder(ItemRecyclerViewReserveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.root.setOnClickListener(this);
            // Touch on the star bar is disabled, so ratings are display-only.
            this.binding.starBard.setOnTouch(false);
        }

        @Override
        public void onClick(View v) {
            // An unbound row has no tag yet, so the click is dropped before the Integer cast.
            if (v.getTag() == null) {
                return;
            }
            int position = (int) v.getTag();
            switch (v.getId()) {
                case R.id.root:
                    // Only the root id is handled, and the click is forwarded only when a listener
                    // has been set.
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onItemClick(v, position);
                    }
                    break;
            }
        }
    }
}
