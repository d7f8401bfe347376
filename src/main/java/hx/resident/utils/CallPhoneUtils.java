/*
 * Opens the system dialer with a number already filled in. When the number is empty, or no screen
 * can handle the dial intent, it shows a toast instead.
 */
package hx.resident.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 拨打电话
 */
public class CallPhoneUtils {

    /**
     * 打开拨号界面并填好号码（不直接呼出，不需要电话权限）
     */
    public static void diallPhone(Activity activity, String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showToast(activity, "暂无电话号码");
            return;
        }
        try {
            // Whitespace around the number is trimmed before it goes into the tel: URI.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum.trim()));
            activity.startActivity(intent);
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
            ToastUtils.showToast(activity, "无法打开拨号");
        }
    }
}
