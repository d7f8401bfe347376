/*
 * Thin wrappers that open the named private preferences file on every call and read or write one
 * string, boolean or int value.
 */
package hx.resident.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写：第二个参数为文件名，第三个为键
 */
public class SharedPrefsUtil {

    private static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putValue(Context context, String name, String key, String value) {
        // apply makes the value visible to later reads at once and writes the file in the
        // background, so no result or write failure comes back.
        getPreferences(context, name).edit().putString(key, value).apply();
    }

    public static void putValue(Context context, String name, String key, boolean value) {
        getPreferences(context, name).edit().putBoolean(key, value).apply();
    }

    public static void putValue(Context context, String name, String key, int value) {
        getPreferences(context, name).edit().putInt(key, value).apply();
    }

    public static String getValue(Context context, String name, String key, String defValue) {
        // The default is returned only when the key is absent. Reading a key that was stored with
        // another type throws ClassCastException.
        return getPreferences(context, name).getString(key, defValue);
    }

    public static boolean getValue(Context context, String name, String key, boolean defValue) {
        return getPreferences(context, name).getBoolean(key, defValue);
    }

    public static int getValue(Context context, String name, String key, int defValue) {
        return getPreferences(context, name).getInt(key, defValue);
    }
}
