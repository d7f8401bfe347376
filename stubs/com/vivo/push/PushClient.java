// Stand-in for the vivo push client (the phone maker's push service is not on this machine): only
// the members this app calls, written from its callers.
// The service is not available here: turnOnPush reports a non-zero state on the main thread and
// there is no registration id.
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushClient {
    /** 失败状态：本机没有推送服务（本替身自定） */
    private static final int STATE_SERVICE_MISSING = 101;

    private static PushClient sInstance;

    private PushClient() {
    }

    /**
     * This stub ignores the context; the vivo client uses it to reach the push service.
     */
    public static synchronized PushClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushClient();
        }
        return sInstance;
    }

    public void turnOnPush(final IPushActionListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStateChanged(STATE_SERVICE_MISSING);
                }
            }
        });
    }

    /**
     * @return 注册 id；没有注册成功时为 null
     */
    public String getRegId() {
        return null;
    }
}
