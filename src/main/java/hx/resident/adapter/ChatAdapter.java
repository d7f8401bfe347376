/*
 * Renders a conversation in a RecyclerView, one data-binding row per ChatMessage. Each row holds a
 * left bubble for the other party and a right bubble for the user, and ismIsMe picks which one
 * shows. onBindViewHolder branches on the message type. Types 1, 2 and unknown types go through
 * gone() for side, avatar, time label and send state, while types 3 and 4 lay out the row
 * themselves around the tvEnd text. The bound position is kept as the row root's tag, and the
 * ViewHolder reads it back on a click to report it to the OnItemClickListener.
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
import hx.resident.databinding.ItemRecyclerViewChatBinding;
import hx.resident.entity.ChatMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {
    /**
     * The caller's own list reference is kept, not a copy. getItemCount treats null as empty, but
     * onBindViewHolder and gone() index it directly.
     */
    private ArrayList<ChatMessage> list;
    /**
     * Stays null until setOnItemClickListener is called; clicks are dropped while it is null.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * sdfTime gives the short HH:mm label used for today's messages and sdfDate the full date
     * label for other days. sdfDateStr only builds a yyyyMMdd key, used to test whether a
     * timestamp falls on the day stored in curr.
     */
    private SimpleDateFormat sdfTime, sdfDate, sdfDateStr;
    /**
     * Empty head URLs skip Glide and show a built-in image. curr is the yyyyMMdd key of the day
     * the constructor ran, so "today" means the adapter's creation day, not the bind time.
     */
    private String myHeadUrl, otherHeadUrl, curr;
    /**
     * Glide options: options for message pictures, optionsHeadMe and optionsHeadOther for the two
     * avatars, each with its own placeholder and error image plus center cropping.
     */
    private RequestOptions options, optionsHeadMe, optionsHeadOther;

    public ChatAdapter(String myHeadUrl, String otherHeadUrl,ArrayList<ChatMessage> list) {
        this.list = list;
        this.myHeadUrl = myHeadUrl;
        this.otherHeadUrl = otherHeadUrl;
        optionsHeadMe = new RequestOptions()
                .placeholder(R.mipmap.img_user_header_default)
                .error(R.mipmap.img_user_header_default)
                .centerCrop();
        optionsHeadOther = new RequestOptions()
                .placeholder(R.mipmap.img_doctor_header_default)
                .error(R.mipmap.img_doctor_header_default)
                .centerCrop();
        options = new RequestOptions()
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .centerCrop();
        sdfTime = new SimpleDateFormat("HH:mm", Locale.CHINA);
        sdfDate = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
        sdfDateStr = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Formatting the current millis with sdfDateStr gives an eight-digit key directly
        // comparable with sdfDateStr.format of any message time.
        curr = sdfDateStr.format(System.currentTimeMillis());
    }

    //消息间隔大于2分钟显示时间
    private static final long TIME_DIFF = 120 * 1000;

    @Override
    public int getItemCount() {
        // A null list yields an empty view instead of an exception.
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerViewChatBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext())
                , R.layout.item_recycler_view_chat, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder keeps no position of its own, so the tag carries this bind's position to
        // ViewHolder.onClick.
        holder.binding.getRoot().setTag(position);
        ChatMessage chatMessage = list.get(position);
        int tp = chatMessage.getmType();
        // Types 3 and 4 never call gone(), so their branches set every visibility they rely on,
        // hiding llRight or both layouts themselves.
        switch (tp) {
            case 1://文字
                gone(position, holder, chatMessage);
                //显示内容
                holder.binding.ivLeft.setVisibility(View.GONE);
                // Both sides switch to text because a recycled row may have shown an image; only
                // the side made visible by gone() gets the content.
                holder.binding.tvMessageLeft.setVisibility(View.VISIBLE);
                holder.binding.ivRight.setVisibility(View.GONE);
                holder.binding.tvMessageRight.setVisibility(View.VISIBLE);
                if (chatMessage.ismIsMe()) {
                    holder.binding.tvMessageRight.setText(chatMessage.getmContent());
                } else {
                    holder.binding.tvMessageLeft.setText(chatMessage.getmContent());
                }
                break;
            case 2://图片
                // For pictures the content field is the address handed to Glide.
                gone(position, holder, chatMessage);
                //显示内容
                holder.binding.ivLeft.setVisibility(View.VISIBLE);
                // Mirror of the text case: image views on, text views off on both sides.
                holder.binding.tvMessageLeft.setVisibility(View.GONE);
                holder.binding.ivRight.setVisibility(View.VISIBLE);
                holder.binding.tvMessageRight.setVisibility(View.GONE);
                if (chatMessage.ismIsMe()) {
                    if (TextUtils.isEmpty(chatMessage.getmContent())) {
                        // Clearing cancels a Glide load still pending on this recycled view, so an
                        // older picture cannot arrive after the default image is set.
                        Glide.with(holder.binding.getRoot()).clear(holder.binding.ivRight);
                        holder.binding.ivRight.setImageResource(R.mipmap.img_default);
                    } else {
                        Glide.with(holder.binding.getRoot())
                                .load(chatMessage.getmContent())
                                .apply(options)
                                .into(holder.binding.ivRight);
                    }
                } else {
                    if (TextUtils.isEmpty(chatMessage.getmContent())) {
                        Glide.with(holder.binding.getRoot()).clear(holder.binding.ivLeft);
                        holder.binding.ivLeft.setImageResource(R.mipmap.img_default);
                    } else {
                        Glide.with(holder.binding.getRoot())
                                .load(chatMessage.getmContent())
                                .apply(options)
                                .into(holder.binding.ivLeft);
                    }
                }
                break;
            case 3:
                // Own type-3 rows show nothing but tvEnd: the time and both bubbles are hidden.
                if (chatMessage.ismIsMe()) {
                    //显示内容
                    holder.binding.tvTime.setVisibility(View.GONE);
                    holder.binding.llRight.setVisibility(View.GONE);
                    holder.binding.llLeft.setVisibility(View.GONE);
                    holder.binding.tvEnd.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.llRight.setVisibility(View.GONE);
                    holder.binding.llLeft.setVisibility(View.VISIBLE);
                    // Both sides of the test are yyyyMMdd strings. A match shows the short HH:mm
                    // label beside the bubble; otherwise the full date goes into the shared
                    // tvTime. Unlike gone(), no two-minute gap rule applies here.
                    if (curr.equals(sdfDateStr.format(chatMessage.getmTime()))) {
                        holder.binding.tvTime.setVisibility(View.GONE);
                        holder.binding.tvTimeLeft.setVisibility(View.VISIBLE);
                        holder.binding.tvTimeLeft.setText(sdfTime.format(chatMessage.getmTime()));
                    } else {
                        holder.binding.tvTimeLeft.setVisibility(View.GONE);
                        holder.binding.tvTime.setVisibility(View.VISIBLE);
                        holder.binding.tvTime.setText(sdfDate.format(chatMessage.getmTime()));
                    }
                    //显示内容
                    holder.binding.ivLeft.setVisibility(View.GONE);
                    holder.binding.tvMessageLeft.setVisibility(View.VISIBLE);
                    holder.binding.tvMessageLeft.setText(chatMessage.getmContent());
                    holder.binding.tvEnd.setVisibility(View.VISIBLE);

                    //加载头像
                    if (TextUtils.isEmpty(otherHeadUrl)) {
                        // An empty URL sets the user default image directly, without Glide.
                        holder.binding.ivHeadLeft.setImageResource(R.mipmap.img_user_header_default);
                    } else {
                        Glide.with(holder.binding.getRoot())
                                .load(otherHeadUrl)
                                .apply(optionsHeadOther)
                                .into(holder.binding.ivHeadLeft);
                    }
                }

                // The state picks the tvEnd text: -1 gives the failure text, 0 the in-progress
                // text, and any other value the ended text.
                int ts = chatMessage.getmState();
                switch (ts) {
                    case -1:
                        holder.binding.tvEnd.setText("咨询结束失败");
                        break;
                    case 0:
                        holder.binding.tvEnd.setText("咨询结束中...");
                        break;
                    default:
                        holder.binding.tvEnd.setText("咨询已结束");
                        break;
                }
                break;
            // Type 4 ignores ismIsMe and always renders on the left with the fixed ended text.
            // Otherwise it lays out like the other-party branch of type 3.
            case 4:
                //显示内容
                holder.binding.llRight.setVisibility(View.GONE);
                holder.binding.llLeft.setVisibility(View.VISIBLE);

                //日期时间显示
                if (curr.equals(sdfDateStr.format(chatMessage.getmTime()))) {
                    // As in type 3, the label depends on the date alone, not on the neighbouring
                    // message.
                    holder.binding.tvTime.setVisibility(View.GONE);
                    holder.binding.tvTimeLeft.setVisibility(View.VISIBLE);
                    holder.binding.tvTimeLeft.setText(sdfTime.format(chatMessage.getmTime()));
                } else {
                    holder.binding.tvTimeLeft.setVisibility(View.GONE);
                    holder.binding.tvTime.setVisibility(View.VISIBLE);
                    holder.binding.tvTime.setText(sdfDate.format(chatMessage.getmTime()));
                }
                //显示内容
                holder.binding.ivLeft.setVisibility(View.GONE);
                holder.binding.tvMessageLeft.setVisibility(View.VISIBLE);
                holder.binding.tvMessageLeft.setText(chatMessage.getmContent());
                holder.binding.tvEnd.setVisibility(View.VISIBLE);
                holder.binding.tvEnd.setText("咨询已结束");
                //加载头像
                if (TextUtils.isEmpty(otherHeadUrl)) {
                    holder.binding.ivHeadLeft.setImageResource(R.mipmap.img_user_header_default);
                } else {
                    Glide.with(holder.binding.getRoot())
                            .load(otherHeadUrl)
                            .apply(optionsHeadOther)
                            .into(holder.binding.ivHeadLeft);
                }
                break;
            default:
                // Unknown types still get their side, avatar and time from gone(); then a fixed
                // unsupported-type notice replaces the content.
                gone(position, holder, chatMessage);
                //显示不支持的消息类型
                if (chatMessage.ismIsMe()) {
                    holder.binding.ivRight.setVisibility(View.GONE);
                    holder.binding.tvMessageRight.setVisibility(View.VISIBLE);
                    holder.binding.tvMessageRight.setText("不支持的消息类型");
                } else {
                    holder.binding.ivLeft.setVisibility(View.GONE);
                    holder.binding.tvMessageLeft.setVisibility(View.VISIBLE);
                    holder.binding.tvMessageLeft.setText("不支持的消息类型");
                }
                break;
        }
    }

    /**
     * Sets the sender-dependent parts of a row for types 1, 2 and unknown types. It hides tvEnd,
     * shows the sender's bubble layout, loads that side's avatar, decides the time label and, for
     * own messages, sets the progress and resend views. The caller fills in the content
     * afterwards.
     */
    private void gone(int position, ViewHolder holder, ChatMessage chatMessage) {
        holder.binding.tvEnd.setVisibility(View.GONE);
        if (chatMessage.ismIsMe()) {
            //显示我方内容
            holder.binding.llRight.setVisibility(View.VISIBLE);
            holder.binding.llLeft.setVisibility(View.GONE);

            //头像加载
            if (TextUtils.isEmpty(myHeadUrl)) {
                holder.binding.ivHeadRight.setImageResource(R.mipmap.img_user_header_default);
            } else {
                Glide.with(holder.binding.getRoot())
                        .load(myHeadUrl)
                        .apply(optionsHeadMe)
                        .into(holder.binding.ivHeadRight);
            }
            //日期时间显示
            if (position == list.size() - 1) {
                // The last list item always shows its full date in tvTime. This branch also keeps
                // the position + 1 lookups below from running past the end of the list.
                holder.binding.tvTimeRight.setVisibility(View.GONE);
                holder.binding.tvTime.setVisibility(View.VISIBLE);
                holder.binding.tvTime.setText(sdfDate.format(chatMessage.getmTime()));
            } else {
                // Earlier items get a label only when the gap to the following item exceeds 120000
                // ms, and Math.abs makes list direction irrelevant. Example: 10:00 followed by
                // 10:03 is 180000 ms apart, so 10:00 gets a label; 10:00 followed by 10:01:30 is
                // 90000 ms apart, so it gets none.
                if (curr.equals(sdfDateStr.format(chatMessage.getmTime()))) {
                    // Today's messages use the side label with HH:mm, and the shared tvTime is
                    // hidden.
                    holder.binding.tvTime.setVisibility(View.GONE);
                    if (Math.abs(chatMessage.getmTime() - list.get(position + 1).getmTime()) > TIME_DIFF) {
                        //超过2分钟显示时间
                        holder.binding.tvTimeRight.setVisibility(View.VISIBLE);
                        holder.binding.tvTimeRight.setText(sdfTime.format(chatMessage.getmTime()));
                    } else {
                        holder.binding.tvTimeRight.setVisibility(View.GONE);
                    }
                } else {
                    // Older messages use the full date in tvTime instead, and the side label is
                    // hidden.
                    holder.binding.tvTimeRight.setVisibility(View.GONE);
                    if (Math.abs(chatMessage.getmTime() - list.get(position + 1).getmTime()) > TIME_DIFF) {
                        //超过2分钟显示时间
                        holder.binding.tvTime.setVisibility(View.VISIBLE);
                        holder.binding.tvTime.setText(sdfDate.format(chatMessage.getmTime()));
                    } else {
                        holder.binding.tvTime.setVisibility(View.GONE);
                    }
                }
            }

            //是否显示重发按钮
            int tp = chatMessage.getmState();
            // Own message state: -1 swaps the progress bar for the resend button. 1 makes the
            // progress bar INVISIBLE, so it still takes layout space and the bubble does not
            // shift. Any other value shows the progress bar.
            switch (tp) {
                case -1:
                    holder.binding.pbRight.setVisibility(View.GONE);
                    holder.binding.ibReSendRight.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    holder.binding.pbRight.setVisibility(View.INVISIBLE);
                    holder.binding.ibReSendRight.setVisibility(View.GONE);
                    break;
                default:
                    holder.binding.pbRight.setVisibility(View.VISIBLE);
                    holder.binding.ibReSendRight.setVisibility(View.GONE);
                    break;

            }
        } else {
            //显示他方内容
            holder.binding.llRight.setVisibility(View.GONE);
            // The other party's rows repeat the time rules above with tvTimeLeft and have no
            // progress or resend views to set.
            holder.binding.llLeft.setVisibility(View.VISIBLE);
            //头像加载
            if (TextUtils.isEmpty(otherHeadUrl)) {
                holder.binding.ivHeadLeft.setImageResource(R.mipmap.img_user_header_default);
            } else {
                Glide.with(holder.binding.getRoot())
                        .load(otherHeadUrl)
                        .apply(optionsHeadOther)
                        .into(holder.binding.ivHeadLeft);
            }
            //日期时间显示
            if (position == list.size() - 1) {
                holder.binding.tvTimeLeft.setVisibility(View.GONE);
                holder.binding.tvTime.setVisibility(View.VISIBLE);
                holder.binding.tvTime.setText(sdfDate.format(chatMessage.getmTime()));
            } else {
                if (curr.equals(sdfDateStr.format(chatMessage.getmTime()))) {
                    holder.binding.tvTime.setVisibility(View.GONE);
                    if (Math.abs(chatMessage.getmTime() - list.get(position + 1).getmTime()) > TIME_DIFF) {
                        //超过2分钟显示时间
                        holder.binding.tvTimeLeft.setVisibility(View.VISIBLE);
                        holder.binding.tvTimeLeft.setText(sdfTime.format(chatMessage.getmTime()));
                    } else {
                        holder.binding.tvTimeLeft.setVisibility(View.GONE);
                    }
                } else {
                    holder.binding.tvTimeLeft.setVisibility(View.GONE);
                    if (Math.abs(chatMessage.getmTime() - list.get(position + 1).getmTime()) > TIME_DIFF) {
                        //超过2分钟显示时间
                        holder.binding.tvTime.setVisibility(View.VISIBLE);
                        holder.binding.tvTime.setText(sdfDate.format(chatMessage.getmTime()));
                    } else {
                        holder.binding.tvTime.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * The holder listens on the avatars, both text bubbles, both images and the resend button.
     * These are attached once at creation, so rebinding never reattaches them.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRecyclerViewChatBinding binding;

        ViewHolder(ItemRecyclerViewChatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.ivHeadLeft.setOnClickListener(this);
            this.binding.ivHeadRight.setOnClickListener(this);
            this.binding.tvMessageLeft.setOnClickListener(this);
            this.binding.tvMessageRight.setOnClickListener(this);
            this.binding.ivLeft.setOnClickListener(this);
            this.binding.ivRight.setOnClickListener(this);
            this.binding.ibReSendRight.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks before a listener is set, or on a row never bound (no tag), are ignored.
            if (onItemClickListener == null)
                return;
            if (binding == null)
                return;
            if (binding.getRoot().getTag() == null)
                return;
            int pos = (int) binding.getRoot().getTag();
            // Left and right variants of a view report the same callback; only v tells the two
            // sides apart.
            switch (v.getId()) {
                case R.id.tvMessageLeft:
                case R.id.tvMessageRight:
                    onItemClickListener.onItemTextClick(v, pos);
                    break;
                case R.id.ivLeft:
                case R.id.ivRight:
                    onItemClickListener.onItemImageClick(v, pos);
                    break;
                case R.id.ibReSendRight:
                    onItemClickListener.onItemRetryClick(v, pos);
                    break;
                case R.id.ivHeadLeft:
                case R.id.ivHeadRight:
                    onItemClickListener.onItemHeadClick(v, pos);
                    break;
            }
        }
    }

    /**
     * Each callback receives the clicked view and the position stored in the row tag during
     * binding.
     */
    public interface OnItemClickListener {

        void onItemHeadClick(View v, int pos);

        void onItemTextClick(View v, int pos);

        void onItemImageClick(View v, int pos);

        void onItemRetryClick(View v, int pos);
    }

    /**
     * Can be called at any time, because onClick reads the field again on each click.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
