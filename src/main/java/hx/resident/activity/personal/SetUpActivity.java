/*
 * Settings screen that shows the app version and the combined cache size, clears caches, opens
 * password change and logs out. initView fills the version label and computes the cache size once.
 * onResume checks the login state each time the screen returns, so the password and logout rows
 * always match it. Clearing works on two places, the directory managed by Tools and the app cache
 * directory, and the label is then recomputed from what is left on disk.
 */
package hx.resident.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;

import hx.resident.R;
import hx.resident.activity.login.SettingPasswordActivity;
import hx.resident.app.UserManager;
import hx.resident.base.BaseActivity;
import hx.resident.utils.Tools;

import java.io.File;
import java.util.Locale;

/**
 * 设置：修改密码、清除缓存、当前版本、退出登录
 */
public class SetUpActivity extends BaseActivity {
    /**
     * Assigned in initView; showCacheSize writes to it, so it must not run before initView.
     */
    private TextView tvCacheSize;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_up;
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true)
                .statusBarColor(R.color.white);
        mImmersionBar.init();
    }

    @Override
    protected void initView() {
        tvCacheSize = findViewById(R.id.set_cache_size);
        ((TextView) findViewById(R.id.set_version)).setText("V" + Tools.getCurrentVersionName(this));
        showCacheSize();
    }

    @Override
    protected void onResume() {
        // Checked here rather than in initView so the rows follow any login state change each time
        // the screen comes back to the foreground.
        super.onResume();
        //未登录时不显示修改密码和退出登录
        int visibility = UserManager.isLogin(this) ? View.VISIBLE : View.GONE;
        findViewById(R.id.set_password).setVisibility(visibility);
        findViewById(R.id.set_logout).setVisibility(visibility);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack://返回
                finish();
                break;
            case R.id.set_password://修改密码
                startActivity(new Intent(this, SettingPasswordActivity.class));
                break;
            case R.id.set_cache://清除缓存
                // Tools clears its own cache first; deleteFiles then empties the app cache
                // directory but keeps the directory itself.
                Tools.clearCacheFile();
                deleteFiles(getCacheDir());
                // Recomputed from disk, so any file that could not be deleted still counts in the
                // shown size.
                showCacheSize();
                showToast("缓存已清除");
                break;
            case R.id.set_logout://退出登录，回到“我的”页显示登录入口
                UserManager.clearLoginInfo(this);
                showToast("已退出登录");
                finish();
                break;
        }
    }

    /**
     * 缓存大小：压缩图片目录和应用缓存目录
     */
    private void showCacheSize() {
        // Sizes below 1 MiB show as KB, the rest as MB; e.g. 512000 bytes gives "500.0KB" and
        // 3145728 bytes gives "3.0MB".
        long size = getFolderSize(getCacheDir());
        String cachePath = Tools.getCachePath();
        // With no path from Tools only the app cache directory is counted.
        if (cachePath != null) {
            size += getFolderSize(new File(cachePath));
        }
        if (size < 1024 * 1024) {
            tvCacheSize.setText(String.format(Locale.CHINA, "%.1fKB", size / 1024f));
        } else {
            tvCacheSize.setText(String.format(Locale.CHINA, "%.1fMB", size / 1024f / 1024f));
        }
    }

    /**
     * Recursively sums file lengths; a null directory, or one whose listing fails, adds 0 instead
     * of failing.
     */
    private static long getFolderSize(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    private static void deleteFiles(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            // Children are deleted first because File.delete does not remove a non-empty
            // directory.
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteFiles(f);
                }
                f.delete();
            }
        }
    }
}
