// Stand-in for the Tencent IM SDK (its native core cannot load on this JVM): only the members this
// app calls, written from its callers. Device brand checks: this host is none of those phones.
package com.tencent.imsdk.utils;

public class IMFunc {
    public static boolean isBrandHuawei() {
        return false;
    }

    public static boolean isBrandVivo() {
        return false;
    }
}
