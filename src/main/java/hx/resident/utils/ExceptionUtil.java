/*
 * Logs a throwable's full stack trace as one error entry through LogUtils.
 */
package hx.resident.utils;

import android.util.Log;

/**
 * 异常处理：记录到日志
 */
public class ExceptionUtil {

    public static void handleException(Throwable e) {
        LogUtils.e(Log.getStackTraceString(e));
    }
}
