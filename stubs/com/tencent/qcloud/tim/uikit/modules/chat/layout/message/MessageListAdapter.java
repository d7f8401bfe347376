// Stand-in for TUIKit (a source module of this app, not rebuilt whole here): only the members this
// app calls, written from its callers. Rows of the message list, built in code: the icon on the
// sender's side and a bubble with the text, the image or the voice length.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {
    /** notifyDataSourceChanged 的类型：在列表最前面加入了 value 条更早的消息 */
    public static final int DATA_CHANGE_TYPE_LOAD = 2;

    private List<MessageInfo> mDataList = new ArrayList<>();
    private MessageLayout mMessageLayout;

    public void setDataList(List<MessageInfo> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * 数据变化后刷新。type 为 DATA_CHANGE_TYPE_LOAD 时 value 条加在了最前面（第一次加载时滚到底部），
     * 其他 type 整体刷新。
     */
    public void notifyDataSourceChanged(int type, int value) {
        if (type == DATA_CHANGE_TYPE_LOAD) {
            if (value <= 0) {
                return;
            }
            notifyItemRangeInserted(0, value);
            if (value == mDataList.size() && mMessageLayout != null) {
                mMessageLayout.scrollToEnd();
            }
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView instanceof MessageLayout) {
            mMessageLayout = (MessageLayout) recyclerView;
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final MessageInfo info = mDataList.get(position);
        if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM) {
            // 自定义消息（咨询状态等）不显示
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        boolean self = info.isSelf();
        holder.row.setGravity(self ? Gravity.END : Gravity.START);
        holder.leftIcon.setVisibility(self ? View.GONE : View.VISIBLE);
        holder.rightIcon.setVisibility(self ? View.VISIBLE : View.GONE);
        ImageView icon = self ? holder.rightIcon : holder.leftIcon;
        loadIcon(icon, mMessageLayout == null ? null : (self ? mMessageLayout.rightIcons : mMessageLayout.leftIcons));
        holder.bubble.setBackground(bubbleBackground(holder.itemView.getContext(), self));

        holder.text.setVisibility(View.GONE);
        holder.image.setVisibility(View.GONE);
        holder.bubble.setOnClickListener(null);
        switch (info.getMsgType()) {
            case MessageInfo.MSG_TYPE_IMAGE:
                holder.image.setVisibility(View.VISIBLE);
                setImageSize(holder.image, info.getImgWidth(), info.getImgHeight());
                if (!TextUtils.isEmpty(info.getMsgContent())) {
                    Glide.with(holder.itemView.getContext()).load(info.getMsgContent()).into(holder.image);
                } else {
                    holder.image.setImageDrawable(null);
                }
                break;
            case MessageInfo.MSG_TYPE_AUDIO:
                holder.text.setVisibility(View.VISIBLE);
                holder.text.setText("语音 " + soundDuration(info.getTIMMessage()) + "\"");
                holder.bubble.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(info.getMsgContent())) {
                            AudioPlayer.getInstance().startPlay(info.getMsgContent());
                        }
                    }
                });
                break;
            case MessageInfo.MSG_TYPE_TEXT:
            default:
                holder.text.setVisibility(View.VISIBLE);
                holder.text.setText(info.getMsgContent());
                break;
        }

        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMessageLayout != null && mMessageLayout.onItemClickListener != null) {
                    mMessageLayout.onItemClickListener.onUserIconClick(v, holder.getAdapterPosition(), info);
                }
            }
        });
        holder.bubble.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mMessageLayout == null) {
                    return false;
                }
                if (mMessageLayout.onItemClickListener != null) {
                    mMessageLayout.onItemClickListener.onMessageLongClick(v, holder.getAdapterPosition(), info);
                }
                // Only text messages get a menu here, and it offers only copy, so this stub never
                // calls onDeleteMessageClick, onRevokeMessageClick or onSendMessageClick; in
                // TUIKit the long-press menu also offers delete, and revoke for one's own
                // messages.
                if (mMessageLayout.popActionClickListener != null && info.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
                    showPopMenu(v, holder.getAdapterPosition(), info);
                }
                return true;
            }
        });
    }

    /**
     * 长按文本消息的菜单：复制
     */
    private void showPopMenu(View anchor, final int position, final MessageInfo info) {
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        menu.getMenu().add("复制");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (mMessageLayout.popActionClickListener != null) {
                    mMessageLayout.popActionClickListener.onCopyClick(position, info);
                }
                return true;
            }
        });
        menu.show();
    }

    private static long soundDuration(TIMMessage message) {
        if (message == null) {
            return 0;
        }
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem instanceof TIMSoundElem) {
                return ((TIMSoundElem) elem).getDuration();
            }
        }
        return 0;
    }

    private static void loadIcon(ImageView view, List<String> icons) {
        String url = icons == null || icons.isEmpty() ? null : icons.get(0);
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view.getContext()).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    /**
     * 图片按原比例缩放到最长边 150dp 以内；不知道尺寸时为 120dp 见方
     */
    private static void setImageSize(ImageView view, int width, int height) {
        int max = dp(view.getContext(), 150);
        int w = dp(view.getContext(), 120);
        int h = w;
        if (width > 0 && height > 0) {
            float scale = Math.min(1f, (float) max / Math.max(width, height));
            w = Math.round(width * scale);
            h = Math.round(height * scale);
        }
        view.setLayoutParams(new LinearLayout.LayoutParams(w, h));
    }

    private static GradientDrawable bubbleBackground(Context context, boolean self) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dp(context, 6));
        drawable.setColor(self ? 0xFFB8DCFF : 0xFFFFFFFF);
        return drawable;
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final ImageView leftIcon;
        final ImageView rightIcon;
        final LinearLayout bubble;
        final TextView text;
        final ImageView image;

        ViewHolder(Context context) {
            super(new LinearLayout(context));
            row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(dp(context, 12), dp(context, 6), dp(context, 12), dp(context, 6));

            leftIcon = newIcon(context);
            row.addView(leftIcon);

            bubble = new LinearLayout(context);
            bubble.setOrientation(LinearLayout.VERTICAL);
            bubble.setPadding(dp(context, 10), dp(context, 8), dp(context, 10), dp(context, 8));
            LinearLayout.LayoutParams bubbleParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bubbleParams.leftMargin = dp(context, 8);
            bubbleParams.rightMargin = dp(context, 8);
            row.addView(bubble, bubbleParams);

            text = new TextView(context);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setTextColor(0xFF333333);
            text.setMaxWidth(dp(context, 230));
            bubble.addView(text);

            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bubble.addView(image);

            rightIcon = newIcon(context);
            row.addView(rightIcon);
        }

        private static ImageView newIcon(Context context) {
            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(0xFFDDDDDD);
            icon.setBackground(bg);
            icon.setLayoutParams(new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));
            return icon;
        }
    }
}
