/*
 * Reads the device IMEI and turns every failure into an empty string, so callers need only an
 * isEmpty check.
 */
package hx.resident.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

/**
 * 手机信息
 */
public class MobileInfoUtil {

    /**
     * @return 设备IMEI；没有电话权限或取不到时为空串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        // The permission check comes first, so getDeviceId is never called without
        // READ_PHONE_STATE. The lint suppressions above rely on this.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager == null) {
                return "";
            }
            String imei = manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
            return "";
        }
    }
}
