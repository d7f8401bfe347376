// Stand-in for the HMS push agent (the phone maker's push service is not on this machine): only the
// members this app calls, written from its callers.
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    /**
     * @param rst 0 为请求成功，其他为失败码
     */
    void onResult(int rst);
}
