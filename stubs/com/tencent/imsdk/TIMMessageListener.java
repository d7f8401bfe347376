// Stand-in for the Tencent IM SDK (its native core cannot load on this JVM): only the members this
// app calls, written from its callers. Receives the messages TIMManager.deliver hands in.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /**
     * Called on the main thread. The stand-in passes every message to every listener, whatever
     * the return value.
     */
    boolean onNewMessages(List<TIMMessage> list);
}
