// Stand-in for the Tencent IM SDK (its native core cannot load on this JVM): only the members this
// app calls, written from its callers. Nothing is uploaded here: the image list holds one original
// whose url is the path (a local file or an address) that was set.
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TIMImageElem extends TIMElem {
    private String path = "";

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    public List<TIMImage> getImageList() {
        List<TIMImage> list = new ArrayList<>();
        if (!TextUtils.isEmpty(path)) {
            list.add(new TIMImage(TIMImageType.Original, path));
        }
        return list;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }
}
