// Stand-in for the Tencent IM SDK (its native core cannot load on this JVM): only the members this
// app calls, written from its callers. A conversation keeps its messages in memory, oldest first;
// a sent message is stored and reported sent. Callbacks come on the main thread.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(String peer) {
        this.peer = peer;
    }

    /**
     * @return 会话对方的帐号
     */
    public String getPeer() {
        return peer;
    }

    /**
     * 发送消息：存入会话，并回调发送成功
     */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        msg.setSelf(true);
        msg.setSender(TIMManager.getInstance().getLoginUser());
        if (msg.timestamp() == 0) {
            msg.setTimestamp(System.currentTimeMillis() / 1000);
        }
        // Nothing is sent to a service. The message is only kept in this process and, when
        // hx.backend is set, posted there. The Tencent SDK sends it to its IM service, where
        // sending can fail.
        add(msg);
        TIMManager.getInstance().callback(msg);
        TIMManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess(msg);
                }
            }
        });
    }

    /**
     * 读取消息：从 lastMsg 之前（为 null 时从最新一条）起，最多 count 条，新的在前
     */
    public void getMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> callBack) {
        final List<TIMMessage> result = new ArrayList<>();
        synchronized (messages) {
            int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
            if (end < 0) {
                end = messages.size();
            }
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(messages.get(i));
            }
        }
        TIMManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }
        });
    }

    /**
     * 设置已读：会话里没有未读计数，只回调成功
     */
    public void setReadMessage(TIMMessage msg, final TIMCallBack callBack) {
        TIMManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }

    void add(TIMMessage msg) {
        msg.setConversation(this);
        synchronized (messages) {
            messages.add(msg);
        }
    }
}
