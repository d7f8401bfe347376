/*
 * Stand-in for the RichText library (not served by any registry here): only the members this app
 * calls, written from its callers.
 */
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;

/** Entry to rendering HTML into a TextView: RichText.from(html)...into(textView). */
public class RichText {

    /** Kept for the callers; this stand-in logs nothing extra. */
    public static boolean debugMode = false;

    private static File cacheDir;

    public static RichTextConfig from(String source) {
        return new RichTextConfig(source);
    }

    public static RichTextConfig fromHtml(String source) {
        return new RichTextConfig(source);
    }

    /** The folder for cached images; images are not fetched by this stand-in. */
    public static void initCacheDir(Context context) {
        cacheDir = new File(context.getCacheDir(), "richText");
    }

    public static void recycle() {
        cacheDir = null;
    }
}
