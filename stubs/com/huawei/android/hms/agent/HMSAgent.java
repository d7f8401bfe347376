// Stand-in for the HMS push agent (the phone maker's push service is not on this machine): only the
// members this app calls, written from its callers.
// The service is not available here: connect and getToken report a failure code on the main thread.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public class HMSAgent {
    /** 失败码：本机没有推送服务（本替身自定） */
    private static final int RESULT_SERVICE_MISSING = -1005;

    public static void connect(Activity activity, final ConnectHandler handler) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onConnect(RESULT_SERVICE_MISSING);
                }
            }
        });
    }

    public static class Push {
        public static void getToken(final GetTokenHandler handler) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (handler != null) {
                        handler.onResult(RESULT_SERVICE_MISSING);
                    }
                }
            });
        }
    }
}
