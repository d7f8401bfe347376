// Stand-in for TUIKit (a source module of this app, not rebuilt whole here): only the members this
// app calls, written from its callers. Runs one chat on the IM stand-in: loads the conversation's
// messages into the list (older pages when the list is scrolled to the top), sends, and shows what
// the doctor sends while the chat is open. Messages whose custom consult JSON names another consult
// are left out; a received custom action 1 (consult cancelled) or -1 (consult closed) is passed to
// the ReceiverCustomMessageListener. A message sent without custom data gets the consult's
// ({"id":...,"action":0}), as the doctor's messages carry it.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.text.TextUtils;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ChatManagerKit {
    private static final String MODULE = "ChatManagerKit";
    /** 每次读取的消息条数 */
    private static final int PAGE_SIZE = 20;

    /**
     * 收到咨询状态的自定义消息：1 对方取消咨询，-1 咨询已关闭
     */
    public interface ReceiverCustomMessageListener {
        void receiverMessage(int action);
    }

    private final MessageLayout mMessageLayout;
    private final List<MessageInfo> mDataList;
    private ChatInfo mChatInfo;
    private TIMConversation mConversation;
    private ReceiverCustomMessageListener mReceiverListener;
    /** 已读取的最早一条消息，下一页从它之前读 */
    private TIMMessage mLastLoaded;
    private boolean mLoading;

    private final TIMMessageListener mMessageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            for (TIMMessage message : list) {
                onReceived(message);
            }
            return false;
        }
    };

    public ChatManagerKit(MessageLayout messageLayout, List<MessageInfo> dataList) {
        mMessageLayout = messageLayout;
        mDataList = dataList;
        mMessageLayout.setLoadMoreMessageHandler(new MessageLayout.OnLoadMoreHandler() {
            @Override
            public void loadMore() {
                loadMessages();
            }
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        mConversation = TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
        mLastLoaded = null;
        mMessageLayout.canLoadMore(true);
        TIMManager.getInstance().addMessageListener(mMessageListener);
        loadMessages();
    }

    public void setReceiverCustomMessageListener(ReceiverCustomMessageListener listener) {
        mReceiverListener = listener;
    }

    public void sendMessage(MessageInfo message, boolean retry, IUIKitCallBack callBack) {
        sendMessage(message, retry, true, callBack);
    }

    /**
     * @param retry 重发（已在列表中，不再加入）
     * @param show  是否加入消息列表
     */
    public void sendMessage(MessageInfo message, boolean retry, boolean show, final IUIKitCallBack callBack) {
        if (show && !retry) {
            mDataList.add(message);
            mMessageLayout.getAdapter().notifyItemInserted(mDataList.size() - 1);
            mMessageLayout.scrollToEnd();
        }
        if (mChatInfo != null && customData(message.getTIMMessage()) == null) {
            TIMCustomElem consult = new TIMCustomElem();
            consult.setData(("{\"id\":" + mChatInfo.getConsultId() + ",\"action\":0}").getBytes());
            message.getTIMMessage().addElement(consult);
        }
        mConversation.sendMessage(message.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError(MODULE, code, desc);
                }
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                if (callBack != null) {
                    callBack.onSuccess(timMessage);
                }
            }
        });
    }

    /**
     * 退出聊天：不再接收新消息
     */
    public void destroyChat() {
        TIMManager.getInstance().removeMessageListener(mMessageListener);
        mChatInfo = null;
    }

    private void loadMessages() {
        if (mConversation == null || mLoading) {
            return;
        }
        mLoading = true;
        mConversation.getMessage(PAGE_SIZE, mLastLoaded, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                mLoading = false;
            }

            @Override
            public void onSuccess(List<TIMMessage> list) {
                mLoading = false;
                if (mChatInfo == null) {
                    return;
                }
                if (list.size() < PAGE_SIZE) {
                    mMessageLayout.canLoadMore(false);
                }
                if (!list.isEmpty()) {
                    mLastLoaded = list.get(list.size() - 1);
                }
                // 读出的消息新的在前，列表里旧的在前
                List<MessageInfo> infos = new ArrayList<>();
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (isOfThisConsult(list.get(i))) {
                        MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(list.get(i));
                        if (info.getMsgType() != MessageInfo.MSG_TYPE_CUSTOM) {
                            infos.add(info);
                        }
                    }
                }
                mDataList.addAll(0, infos);
                mMessageLayout.getAdapter().notifyDataSourceChanged(MessageListAdapter.DATA_CHANGE_TYPE_LOAD, infos.size());
            }
        });
    }

    private void onReceived(TIMMessage message) {
        if (mChatInfo == null || !TextUtils.equals(message.getSender(), mChatInfo.getId())) {
            return;
        }
        if (!isOfThisConsult(message)) {
            return;
        }
        MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(message);
        if (info.getMsgType() != MessageInfo.MSG_TYPE_CUSTOM) {
            mDataList.add(info);
            mMessageLayout.getAdapter().notifyItemInserted(mDataList.size() - 1);
            mMessageLayout.scrollToEnd();
        }
        JSONObject custom = customData(message);
        if (custom != null && mReceiverListener != null) {
            int action = custom.optInt("action", 0);
            if (action == 1 || action == -1) {
                mReceiverListener.receiverMessage(action);
            }
        }
    }

    /**
     * 没有咨询 id 的消息属于整个会话；有的只属于那次咨询
     */
    private boolean isOfThisConsult(TIMMessage message) {
        JSONObject custom = customData(message);
        return custom == null || !custom.has("id") || custom.optInt("id") == mChatInfo.getConsultId();
    }

    /**
     * 消息里第一个自定义元素的 JSON，没有或不是 JSON 时为 null
     */
    private static JSONObject customData(TIMMessage message) {
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem instanceof TIMCustomElem) {
                try {
                    return new JSONObject(new String(((TIMCustomElem) elem).getData()));
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }
}
