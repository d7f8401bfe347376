package hx.resident.utils;

import android.content.Context;

public class UIUtil {

    /**
     * convert dip to pixel
     *
     * @param context
     * @return
     */
    public static int dip2px(Context context, double dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values; 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28px.
        return (int) (dip * density + 0.5);
    }

}
