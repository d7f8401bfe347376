// Stand-in for TUIKit (a source module of this app, not rebuilt whole here): only the members this
// app calls, written from its callers. The message list: a RecyclerView showing a
// MessageListAdapter, with the two sides' icons, item listeners and loading of older messages when
// scrolled to the top.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    public interface OnPopActionClickListener {
        void onCopyClick(int position, MessageInfo messageInfo);

        void onSendMessageClick(MessageInfo messageInfo, boolean retry);

        void onDeleteMessageClick(int position, MessageInfo messageInfo);

        void onRevokeMessageClick(int position, MessageInfo messageInfo);
    }

    public interface OnLoadMoreHandler {
        void loadMore();
    }

    /** 左边（对方）和右边（自己）的头像地址 */
    List<String> leftIcons = new ArrayList<>();
    List<String> rightIcons = new ArrayList<>();
    OnItemClickListener onItemClickListener;
    OnPopActionClickListener popActionClickListener;
    private OnLoadMoreHandler loadMoreHandler;
    private boolean canLoadMore = true;

    public MessageLayout(Context context) {
        super(context);
        init();
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // 滑到顶部时加载更早的消息
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(-1)
                        && canLoadMore && loadMoreHandler != null) {
                    loadMoreHandler.loadMore();
                }
            }
        });
    }

    @Override
    public MessageListAdapter getAdapter() {
        return (MessageListAdapter) super.getAdapter();
    }

    public void setLeftIcon(List<String> icons) {
        leftIcons = icons == null ? new ArrayList<String>() : icons;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public void setRightIcon(List<String> icons) {
        rightIcons = icons == null ? new ArrayList<String>() : icons;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setPopActionClickListener(OnPopActionClickListener listener) {
        popActionClickListener = listener;
    }

    public void setLoadMoreMessageHandler(OnLoadMoreHandler handler) {
        loadMoreHandler = handler;
    }

    /**
     * 是否还有更早的消息可加载
     */
    public void canLoadMore(boolean loadMore) {
        canLoadMore = loadMore;
    }

    public void scrollToEnd() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }
}
