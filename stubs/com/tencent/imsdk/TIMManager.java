// Stand-in for the Tencent IM SDK (its native core cannot load on this JVM): only the members this
// app calls, written from its callers. Everything lives in memory in this process.
//
// A doctor's reply arrives through deliver(TIMMessage): set the doctor's IM name as the sender
// (setSender) and add the elements (for a consult, a TIMCustomElem with the consult JSON, e.g.
// {"id":12,"action":0}, and a TIMTextElem or TIMImageElem); deliver stores it in the C2C
// conversation with that sender and hands it to every listener added with addMessageListener, on
// the main thread.
//
// As the real service calls the app's server back after each message, every message sent
// (TIMConversation.sendMessage) or delivered is posted, when the system property hx.backend is
// set, to <hx.backend>/api/v1/imCallback: from, time, and per element its type (Text, Image, Sound,
// Custom) with the text, image path, voice length or custom data. One post at a time, in order.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TIMManager {
    /** 登录失败：帐号或签名为空 */
    private static final int ERR_INVALID_SIG = 70001;

    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, TIMConversation> conversations = new HashMap<>();
    private volatile String loginUser = "";
    private final OkHttpClient callbacks = new OkHttpClient();

    private TIMManager() {
        callbacks.dispatcher().setMaxRequests(1);
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * 登录：帐号和签名都不为空即成功
     */
    public void login(final String identifier, String userSig, final TIMCallBack callBack) {
        // No signature check is made; any non-empty userSig is accepted here, whereas the Tencent
        // SDK has its service verify the userSig.
        final boolean valid = !TextUtils.isEmpty(identifier) && !TextUtils.isEmpty(userSig);
        if (valid) {
            loginUser = identifier;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack == null) {
                    return;
                }
                if (valid) {
                    callBack.onSuccess();
                } else {
                    callBack.onError(ERR_INVALID_SIG, "identifier or userSig is empty");
                }
            }
        });
    }

    public void logout(final TIMCallBack callBack) {
        loginUser = "";
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        synchronized (conversations) {
            TIMConversation conversation = conversations.get(key);
            if (conversation == null) {
                conversation = new TIMConversation(peer);
                conversations.put(key, conversation);
            }
            return conversation;
        }
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * The stand-in's way of making a message arrive (a doctor's reply): stored in the C2C
     * conversation of its sender, then passed to the message listeners on the main thread.
     * A timestamp of 0 becomes now.
     */
    public void deliver(TIMMessage msg) {
        msg.setSelf(false);
        if (msg.timestamp() == 0) {
            msg.setTimestamp(System.currentTimeMillis() / 1000);
        }
        getConversation(TIMConversationType.C2C, msg.getSender()).add(msg);
        callback(msg);
        final List<TIMMessage> list = Collections.singletonList(msg);
        post(new Runnable() {
            @Override
            public void run() {
                for (TIMMessageListener listener : listeners) {
                    listener.onNewMessages(list);
                }
            }
        });
    }

    void callback(TIMMessage msg) {
        String backend = System.getProperty("hx.backend");
        if (TextUtils.isEmpty(backend)) {
            return;
        }
        FormBody.Builder form = new FormBody.Builder().add("from", msg.getSender()).add("time", String.valueOf(msg.timestamp()));
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            form.add(elem.getType().name(), elem instanceof TIMTextElem ? ((TIMTextElem) elem).getText()
                    : elem instanceof TIMImageElem ? ((TIMImageElem) elem).getPath()
                    : elem instanceof TIMSoundElem ? String.valueOf(((TIMSoundElem) elem).getDuration())
                    : new String(((TIMCustomElem) elem).getData()));
        }
        callbacks.newCall(new Request.Builder().url(backend + "/api/v1/imCallback").post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, java.io.IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }

    String getLoginUser() {
        return loginUser;
    }

    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
