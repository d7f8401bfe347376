// Stand-in for the Tencent IM SDK (its native core cannot load on this JVM): only the members this
// app calls, written from its callers. One element (text, image, sound, custom data) of a message.
package com.tencent.imsdk;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
