/*
 * Stand-in for the QMUI 1 library (not served by any registry here): only the members this app
 * calls, written from its callers.
 */
package com.qmuiteam.qmui.util;

import android.content.Context;

public class QMUIDisplayHelper {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
