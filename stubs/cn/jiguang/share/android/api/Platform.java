// Stand-in for the JShare social sharing SDK (the social apps are not on this machine): only the
// members this app calls, written from its callers. The platform a callback is about.
package cn.jiguang.share.android.api;

public class Platform {
    /** 回调的动作：授权 */
    public static final int ACTION_AUTHORIZING = 1;
    /** 回调的动作：分享 */
    public static final int ACTION_SHARE = 9;
}
