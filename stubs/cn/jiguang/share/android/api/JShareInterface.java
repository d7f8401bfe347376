// Stand-in for the JShare social sharing SDK (the social apps are not on this machine): only the
// members this app calls, written from its callers.
// No social app is installed here: no client is valid, nothing is authorized, and authorize and
// share report an error ("not installed") through their listener on the main thread.
package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;

public class JShareInterface {
    /** 错误码：客户端未安装（本替身自定） */
    private static final int ERROR_NOT_INSTALLED = 40009;

    public static boolean isClientValid(String name) {
        return false;
    }

    public static boolean isAuthorize(String name) {
        return false;
    }

    public static void authorize(final String name, final AuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new Platform(), Platform.ACTION_AUTHORIZING, ERROR_NOT_INSTALLED,
                        new IllegalStateException(name + " not installed"));
            }
        });
    }

    /**
     * The params are ignored here, unlike the real SDK, which shares their title, text, link and
     * images.
     */
    public static void share(final String name, ShareParams params, final PlatActionListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new Platform(), Platform.ACTION_SHARE, ERROR_NOT_INSTALLED,
                        new IllegalStateException(name + " not installed"));
            }
        });
    }
}
