/*
 * Launch screen that resets the current consultation id, requests storage, camera, location and
 * wake-lock permissions, and moves on only when the permission callback reports true. A false
 * result or an error shows a toast and exits the app. On success, next() waits 1.5 s and then uses
 * the "isFirst" flag in the "Resident" preferences: a first run opens WelcomeActivity, and a later
 * run opens BottomTabActivity and starts UpdateService if it is not running. Back is ignored, so
 * the screen can't be left while this flow is in progress.
 */
package hx.resident.activity.welcome;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import hx.resident.R;
import hx.resident.activity.BottomTabActivity;
import hx.resident.app.App;
import hx.resident.app.UserManager;
import hx.resident.base.BaseActivity;
import hx.resident.callback.OnRxPermissionsListener;
import hx.resident.service.UpdateService;
import hx.resident.utils.SharedPrefsUtil;
import hx.resident.utils.Tools;

import io.reactivex.disposables.Disposable;

public class MainActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        //重置正在咨询的问诊Id
        UserManager.setCurrentConsultId(this, 0);
        //授权权限
        Tools.setOneOrMorePermissions(this, new OnRxPermissionsListener() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // True leads to next(); false exits the app after a short delay.
                if (aBoolean) {
                    next();
                } else {
                    MainActivity.this.showToast("获取权限失败，请授权后使用");
                    // The 1500 ms delay keeps the toast on screen before the app exits.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            App.get().exit();
                        }
                    }, 1500);
                }
            }

            @Override
            public void onError(Throwable e) {
                MainActivity.this.showToast("获取权限失败，请授权后使用");
                // Unlike the false case, an error exits with no delay.
                App.get().exit();
            }

            @Override
            public void onComplete() {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 1.5秒后跳转
     */
    private void next() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The default of true sends a fresh install with no stored flag to the welcome
                // pages; WelcomeActivity writes false when its enter button is tapped.
                if (SharedPrefsUtil.getValue(MainActivity.this, "Resident", "isFirst", true)) {
                    //第一次进入
                    startActivity(new Intent(MainActivity.this, WelcomeActivity.class));
                    finish();
                } else {
                    //不是第一次
                    startActivity(new Intent(MainActivity.this, BottomTabActivity.class));
                    finish();
                    //若服务未开启，则开启
                    if (!Tools.isServiceRunning(MainActivity.this, UpdateService.class)) {
                        //兼容不同系统版本
                        if (Build.VERSION.SDK_INT >= 26) {
                            context.startForegroundService(new Intent(MainActivity.this, UpdateService.class));
                        } else {
                            context.startService(new Intent(MainActivity.this, UpdateService.class));
                        }
                    }
                }
            }
        }, 1500);
    }

    /**
     * The empty body swallows back presses during the permission request and the delayed jump.
     */
    @Override
    public void onBackPressed() {
    }
}
