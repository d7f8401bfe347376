/*
 * Single shared holder for the vendor push token. A caller stores the token with
 * setThirdPushToken, and a later call to setPushTokenToTIM picks the business id for a Huawei or
 * vivo device and logs it with the token.
 */
package hx.resident.thirdpush;

import android.text.TextUtils;

import com.tencent.imsdk.utils.IMFunc;

import hx.resident.app.AppConfig;
import hx.resident.utils.LogUtils;

/**
 * 厂商推送token管理：保存厂商推送服务给的token，交给腾讯IM做离线推送
 */
public class ThirdPushTokenMgr {
    /**
     * Created eagerly with the class, so getInstance always returns this same object.
     */
    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();

    private String thirdPushToken;

    private ThirdPushTokenMgr() {
    }

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public void setThirdPushToken(String thirdPushToken) {
        this.thirdPushToken = thirdPushToken;
    }

    /**
     * 把token和对应厂商的推送证书id上报给IM。没有token（厂商推送不可用）时不上报
     */
    public void setPushTokenToTIM() {
        // TextUtils.isEmpty treats both null and an empty token as missing.
        if (TextUtils.isEmpty(thirdPushToken)) {
            LogUtils.i("厂商推送==============》没有token，不上报");
            return;
        }
        // Only Huawei and vivo devices get an id, and any other brand returns after a log line. On
        // those two brands this method itself only writes the id and the token to the log.
        long businessId;
        if (IMFunc.isBrandHuawei()) {
            businessId = AppConfig.HW_PUSH_BUZID;
        } else if (IMFunc.isBrandVivo()) {
            businessId = AppConfig.VIVO_PUSH_BUZID;
        } else {
            LogUtils.i("厂商推送==============》不支持的机型，不上报");
            return;
        }
        // The IM stand-in has no offline push channel, so the token is only logged here.
        LogUtils.i("厂商推送==============》上报token businessId=" + businessId + " token=" + thirdPushToken);
    }
}
