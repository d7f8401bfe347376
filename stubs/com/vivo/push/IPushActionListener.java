// Stand-in for the vivo push client (the phone maker's push service is not on this machine): only
// the members this app calls, written from its callers.
package com.vivo.push;

public interface IPushActionListener {
    /**
     * @param state 0 为成功，其他为失败
     */
    void onStateChanged(int state);
}
