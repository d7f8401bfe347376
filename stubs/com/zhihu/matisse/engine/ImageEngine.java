/*
 * Stand-in for the Matisse library (not served by any registry here): only the members this app
 * calls, written from its callers.
 */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/** Loads the picker's images into its views. */
public interface ImageEngine {

    /** A square thumbnail about resize px wide; placeholder shows until it is loaded. */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);
}
