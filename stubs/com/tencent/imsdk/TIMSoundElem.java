// Stand-in for the Tencent IM SDK (its native core cannot load on this JVM): only the members this
// app calls, written from its callers. A voice message; the duration is in seconds.
package com.tencent.imsdk;

public class TIMSoundElem extends TIMElem {
    private long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Sound;
    }
}
