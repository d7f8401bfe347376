/*
 * Registers one receiver for screen-on and unlock broadcasts and calls the listener for each one.
 * The started flag guards start and stop, so repeated calls never register twice and never
 * unregister a receiver that is not registered.
 */
package hx.resident.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 锁屏监听：手机解锁（或亮屏）时回调，用来在锁屏后恢复IM连接
 */
public class ScreenLockLocation {

    public interface OnRunListener {
        void run();
    }

    private final Context context;
    private OnRunListener onRunListener;
    private boolean started;

    /**
     * One unlock usually brings both broadcasts, so the listener can run twice per unlock. The
     * listener is read when a broadcast arrives, so it may be set after start.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.i("锁屏监听==============》" + action);
            if ((Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action))
                    && onRunListener != null) {
                onRunListener.run();
            }
        }
    };

    public ScreenLockLocation(Context context) {
        // A registration held between start and stop keeps only the application context, not the
        // caller's activity or service.
        this.context = context.getApplicationContext();
    }

    public void setOnRunListener(OnRunListener onRunListener) {
        this.onRunListener = onRunListener;
    }

    /**
     * 开始监听；已在监听时不重复注册（服务每次 onStartCommand 都会调用）
     */
    public void start() {
        if (started) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(receiver, filter);
        started = true;
    }

    /**
     * 停止监听
     */
    public void stop() {
        if (!started) {
            return;
        }
        context.unregisterReceiver(receiver);
        started = false;
    }
}
