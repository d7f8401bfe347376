// Stand-in for the Tencent IM SDK (its native core cannot load on this JVM): only the members this
// app calls, written from its callers.
package com.tencent.imsdk;

public enum TIMImageType {
    /** 原图 */
    Original
}
