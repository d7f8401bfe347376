/*
 * Shows a short toast, and does nothing when the context is null, so callers need not check for
 * null.
 */
package hx.resident.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具
 */
public class ToastUtils {

    /**
     * The context is used as given, so callers pick the application context when the toast must
     * outlive an activity.
     */
    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
