// Stand-in for the JShare social sharing SDK (the social apps are not on this machine): only the
// members this app calls, written from its callers. The result of an authorization (never produced here: authorization always fails).
package cn.jiguang.share.android.model;

public class BaseResponseInfo {
}
