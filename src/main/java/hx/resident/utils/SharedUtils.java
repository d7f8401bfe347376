/*
 * Presents a bottom-aligned share dialog and sends a web link (title, description, bundled icon)
 * to a chosen social platform through the JShare SDK. Button clicks in the dialog flow to
 * getAuthorization, which checks the client and authorization, and then to sharedInfo, which
 * builds the share parameters and reports the outcome by toast. The QZone button skips
 * authorization and goes straight to sharedInfo, and it is the only path that passes an image URL.
 * The copy button puts the URL on the clipboard instead of sharing.
 */
package hx.resident.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import hx.resident.R;
import hx.resident.app.App;
import hx.resident.databinding.DialogSharedBinding;

import java.util.HashMap;

/**
 * @Decription: 分享
 */
public class SharedUtils {
    /* *******************************************分享框************************************************* */
    public static void showSharedDialog(final Activity activity, final String url, final String title, final String desc, final String docHeadUrl) {
        // show() runs before the window is touched so that getWindow() can supply the window for
        // the custom content. If it is null, the method returns and no button gets a listener.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.NormalDialogStyle).create();
        dialog.show();
        if (dialog.getWindow() == null) {
            return;
        }
        DialogSharedBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_shared, null, false);
        dialog.getWindow().setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        // Bottom gravity with a full-width layout makes the dialog a sheet along the bottom edge
        // of the screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        /* 事件 */
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tvWx:
                        getAuthorization(activity, Wechat.Name, url, title, desc);
                        break;
                    case R.id.tvWxCircle:
                        getAuthorization(activity, WechatMoments.Name, url, title, desc);
                        break;
                    case R.id.tvQQ:
                        getAuthorization(activity, QQ.Name, url, title, desc);
                        break;
                    // Only this path forwards docHeadUrl. Paths through getAuthorization pass
                    // null, so their shares never carry the image array.
                    case R.id.tvQQZone:
                        // 跳过授权直接分享
                        sharedInfo(activity, QZone.Name, url, title, desc, docHeadUrl);
                        break;
                    case R.id.tvCopy:
                        ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the raw URL as plain text, not the title or description.
                        manager.setPrimaryClip(ClipData.newPlainText("Label", url));
                        ToastUtils.showToast(activity, "复制成功");
                        break;
                }
                // Runs after every click, so the dialog closes whether the share later succeeds,
                // fails or is cancelled.
                dialog.dismiss();
            }
        };
        binding.tvWx.setOnClickListener(onClickListener);
        binding.tvWxCircle.setOnClickListener(onClickListener);
        binding.tvQQ.setOnClickListener(onClickListener);
        binding.tvQQZone.setOnClickListener(onClickListener);
        binding.tvCopy.setOnClickListener(onClickListener);
        binding.tvCancel.setOnClickListener(onClickListener);
    }

    /* *******************************************获取授权************************************************* */
    private static void getAuthorization(final Activity activity, final String name, final String url, final String title, final String desc) {
        // WechatMoments and WechatFavorite use the Wechat account, so authorization is checked and
        // requested under Wechat.Name. Sharing still targets the original name. For example, a
        // Moments click authorizes Wechat and then shares to WechatMoments.
        final String authorizeName = (name.equals(WechatMoments.Name) || name.equals(WechatFavorite.Name)) ? Wechat.Name : name;
        // The install check uses the original platform name. SinaWeibo is exempt from it, so Weibo
        // continues even when isClientValid reports false.
        if (!JShareInterface.isClientValid(name) && !name.equals(SinaWeibo.Name)) {
            ToastUtils.showToast(App.get(), "未安装该应用");
            return;
        }
        if (!JShareInterface.isAuthorize(authorizeName)) {
            // When authorization succeeds, the callback starts the share directly. Failure and
            // cancel only show a toast.
            JShareInterface.authorize(authorizeName, new AuthListener() {
                @Override
                public void onComplete(Platform platform, int action, final BaseResponseInfo data) {
                    LogUtils.i("极光分享==================》授权成功");
                    sharedInfo(activity, name, url, title, desc, null);
                }

                @Override
                public void onError(Platform platform, int action, int error, Throwable throwable) {
                    // The toast is posted with runOnUiThread rather than shown from inside the
                    // callback.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(App.get(), "授权失败");
                        }
                    });
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(App.get(), "授权取消");
                        }
                    });
                }
            });
        } else {
            // 已经授权过,直接分享
            sharedInfo(activity, name, url, title, desc, null);
        }
    }

    /* *******************************************分享信息************************************************* */
    private static void sharedInfo(Context context, String name, String url, String title, String desc, String docHeadUrl) {
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(title);
        shareParams.setText(desc);
        // Type 3 marks a web-page share, so the url below is what the recipient opens.
        shareParams.setShareType(3);// 网页
        shareParams.setUrl(url);// web 地址
        // The bundled mipmap is cast to BitmapDrawable to get its bitmap, which means the resource
        // must decode as a bitmap drawable. Every share carries this icon.
        shareParams.setImageData(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.icon_shared)).getBitmap());// 图片
        // The network image list is added only for QZone and only when docHeadUrl is non-null and
        // non-empty.
        if (name.equals(QZone.Name) && !TextUtils.isEmpty(docHeadUrl)) {
            shareParams.setImageArray(new String[]{docHeadUrl});// 图片 网络地址集合
        }
        // Each result from the SDK (complete, error or cancel) maps to a single toast through the
        // application context.
        JShareInterface.share(name, shareParams, new PlatActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                ToastUtils.showToast(App.get(), "已分享");
            }

            @Override
            public void onError(Platform platform, int action, int error, Throwable throwable) {
                ToastUtils.showToast(App.get(), "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showToast(App.get(), "分享取消");
            }
        });
    }

}
