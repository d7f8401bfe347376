package hx.resident.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.tim.uikit.TUIKit;

import hx.resident.utils.LogUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets up process-wide services when the application starts. It records itself for App.get(),
 * feeds ActivityStackManager from lifecycle callbacks, optionally points every OkGo request at
 * another backend, and starts Tencent IM with a listener that forwards new messages to
 * UserManager. Both the network and the IM setup first take away what an earlier App added before
 * adding their own.
 */
public class App extends Application {
    /**
     * 后台地址的系统属性，例如 http://127.0.0.1:8089 。设置后，每个请求的协议、主机和端口都改为该地址，路径和参数不变
     */
    private static final String KEY_BACKEND = "hx.backend";
    /**
     * 腾讯IM SDKAppID（占位）
     */
    private static final int TIM_SDK_APP_ID = 0;

    /**
     * Set in onCreate; App.get() returns null before that runs.
     */
    private static App instance;
    /**
     * 腾讯IM新消息监听
     */
    private static TIMMessageListener messageListener;

    public static App get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so App.get() already returns this object while the rest of onCreate
        // runs.
        instance = this;
        // Activities are tracked from creation to destruction, so exit() and the login-expired
        // dialog can reach them.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStackManager.getInstance().push(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStackManager.getInstance().pop(activity);
            }
        });
        initBackend();
        initTIM();
    }

    /**
     * 后台地址：读取系统属性 hx.backend，设置后给 OkGo 的 OkHttpClient 加上改写地址的拦截器
     */
    private void initBackend() {
        // newBuilder starts from the current client's settings, so the rebuilt client keeps them
        // and only its interceptor list changes.
        OkHttpClient.Builder builder = OkGo.getInstance().getOkHttpClient().newBuilder();
        // OkGo outlives this App object (several App instances run in one process under tests),
        // so a rewrite installed by an earlier one is dropped first.
        Iterator<Interceptor> iterator = builder.interceptors().iterator();
        while (iterator.hasNext()) {
            if (iterator.next() instanceof BackendInterceptor) {
                iterator.remove();
            }
        }
        String backend = System.getProperty(KEY_BACKEND);
        // If the property is unset or empty, no rewrite is installed. If HttpUrl.parse rejects the
        // value, target is null, the value is logged as invalid, and no rewrite is installed
        // either. Only a parseable value adds a BackendInterceptor.
        HttpUrl target = TextUtils.isEmpty(backend) ? null : HttpUrl.parse(backend);
        if (target != null) {
            builder.addInterceptor(new BackendInterceptor(target));
            LogUtils.i("后台地址：" + target);
        } else if (!TextUtils.isEmpty(backend)) {
            LogUtils.e("后台地址无效：" + backend);
        }
        // The client is replaced even without a target, so an interceptor removed above stays
        // removed.
        OkGo.getInstance().setOkHttpClient(builder.build());
    }

    /**
     * 把请求的协议、主机和端口改成后台地址，路径和参数不变
     */
    private static class BackendInterceptor implements Interceptor {
        private final HttpUrl target;

        BackendInterceptor(HttpUrl target) {
            this.target = target;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Only scheme, host and port change. For example, a request over https on port 443
            // with path /a?b=1, sent with an http target on port 8089, goes to the target host
            // over http on port 8089 and keeps /a?b=1. port() gives the scheme's default port when
            // the target names none.
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    }

    /**
     * 腾讯IM：初始化TUIKit，新消息交给 UserManager 处理（通知、广播）
     */
    private void initTIM() {
        TUIKit.init(this, TIM_SDK_APP_ID);
        // Like OkGo, the IM manager outlives this App object, so an earlier App's listener is
        // taken off first.
        if (messageListener != null) {
            TIMManager.getInstance().removeMessageListener(messageListener);
        }
        // Kept in a static field so that a later App can find this listener and remove it.
        messageListener = new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {
                // Every batch of new messages goes to UserManager with this App as the context.
                UserManager.receiverMessage(App.this, list);
                return false;
            }
        };
        TIMManager.getInstance().addMessageListener(messageListener);
    }

    /**
     * 退出应用：结束全部Activity
     */
    public void exit() {
        ActivityStackManager.getInstance().finishAll();
    }
}
