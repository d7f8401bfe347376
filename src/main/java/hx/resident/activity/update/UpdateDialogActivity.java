/*
 * Shows a dialog-style screen offering a new app version, with the version and change notes taken
 * from the launching intent. It talks to the download side only through broadcasts:
 * "hx.resident.UPDATEAPK" starts a download, "hx.resident.CANCEL" stops one, and progress comes
 * back on "hx.resident.UPDATEAPK_PROGRESS" to an inner receiver that drives the progress bar. The
 * isUploading flag links update() to onDestroy, so the receiver is unregistered only when it was
 * registered, and a cancel is sent otherwise.
 */
package hx.resident.activity.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import hx.resident.R;
import hx.resident.base.BaseActivity;

/**
 * 说明: APK更新对话框
 */
public class UpdateDialogActivity extends BaseActivity {

    private ProgressBar progressBar;
    private View llBtn;
    private TextView tvHide;
    /**
     * Created and registered only in update(), so it stays null until the update button is
     * pressed.
     */
    private UpdateProgressReceiver receiver;//注册APK下载进度接收器
    /**
     * Set right after the update broadcast; onDestroy reads it to choose between unregistering the
     * receiver and sending a cancel.
     */
    private boolean isUploading = false;//是否注册了接收器

    @Override
    protected int setLayoutId() {
        return R.layout.activity_update_dialog;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Without a launching intent there is no version text to show, so the screen closes at
        // once.
        if (intent == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tvCode)).setText("发现新版本：" + intent.getStringExtra("version"));
        ((TextView) findViewById(R.id.tvContent)).setText(intent.getStringExtra("content"));
        progressBar = findViewById(R.id.progressBar);
        llBtn = findViewById(R.id.llBtn);
        tvHide = findViewById(R.id.tvHide);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel: //取消
                Log.i("发送广播", "发送取消广播");
                sendBroadcast(new Intent("hx.resident.CANCEL"));
                finish();
                break;
            // The hide link only becomes visible after update(), so isUploading is already true
            // and onDestroy unregisters the receiver instead of sending a cancel.
            case R.id.tvHide: //隐藏
                finish();
                break;
            // update() registers the progress receiver before the update broadcast goes out, so
            // progress sent once the download starts has a listener.
            case R.id.tvUpdate: //更新
                update();
                Log.i("发送广播", "发送更新广播");
                sendBroadcast(new Intent("hx.resident.UPDATEAPK"));
                isUploading = true;
                break;
        }
    }

    /**
     * 更新Apk
     */
    private void update() {
        //注册接收器
        receiver = new UpdateProgressReceiver();
        registerReceiver(receiver, new IntentFilter("hx.resident.UPDATEAPK_PROGRESS"));
        //初始化界面
        llBtn.setVisibility(View.GONE);
        tvHide.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
    }

    @Override
    protected void onDestroy() {
        if (isUploading) {
            unregisterReceiver(receiver);
        } else {
            //取消下载
            sendBroadcast(new Intent("hx.resident.CANCEL"));
        }
        super.onDestroy();
    }

    class UpdateProgressReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0; 100 means done and -1 means failed, and any other value
            // only moves the bar, e.g. 45 sets the bar to 45 and leaves the dialog open.
            int progress = intent.getIntExtra("progress", 0);
            progressBar.setProgress(progress);
            if (progress == 100) {
                // Finishing runs onDestroy, which unregisters this receiver because isUploading is
                // true.
                finish();
            } else if (progress == -1) {
                //下载失败
                showToast("下载失败，请稍后重试");
                finish();
            }
        }
    }
}
