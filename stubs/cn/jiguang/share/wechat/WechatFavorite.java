// Stand-in for the JShare social sharing SDK (the social apps are not on this machine): only the
// members this app calls, written from its callers. Platform name.
package cn.jiguang.share.wechat;

public class WechatFavorite {
    public static final String Name = "WechatFavorite";
}
