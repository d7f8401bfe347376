// Stand-in for the AMap 3D map SDK (a native map renderer, not loadable here): only the members
// this app calls, written from its callers. An icon for the map, from a drawable resource.
package com.amap.api.maps.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDescriptor {
    private final int resId;
    private Bitmap bitmap;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    /**
     * 图标位图（第一次用时从资源读出）
     */
    public Bitmap getBitmap(Resources resources) {
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(resources, resId);
        }
        return bitmap;
    }
}
