/*
 * Builds the headers sent with each request: the login token when there is one, a timestamp in
 * seconds, and a sign. The sign is the MD5 of the sorted parameters plus that same timestamp.
 * createSignHeaders reads the clock once and passes the value to sign, so the timestamp header and
 * the signed string always agree.
 */
package hx.resident.utils;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpHeaders;

import hx.resident.app.App;
import hx.resident.app.UserManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求公共参数：每个请求都带的签名请求头
 */
public class ParamUtils {
    /**
     * 登录令牌（登录后由 UserManager 存在 "Resident" 的 "tokenKey" 下）
     */
    private static final String HEADER_TOKEN = "token";
    private static final String HEADER_TIMESTAMP = "timestamp";
    private static final String HEADER_SIGN = "sign";

    /**
     * 生成签名请求头
     *
     * @param params 随请求发送的参数，没有参数时为 null；签名覆盖这些参数，所以之后不要再改
     */
    public static HttpHeaders createSignHeaders(Map<String, String> params) {
        HttpHeaders headers = new HttpHeaders();
        // When App.get() returns null, the token counts as empty and no token header is sent.
        String token = App.get() == null ? "" : UserManager.getToken(App.get());
        // Logged out: no token header, so the backend treats the call as anonymous.
        if (!TextUtils.isEmpty(token)) {
            headers.put(HEADER_TOKEN, token);
        }
        // Milliseconds divided by 1000 and truncated, so 1234567890123 ms becomes "1234567890".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        headers.put(HEADER_TIMESTAMP, timestamp);
        headers.put(HEADER_SIGN, sign(params, timestamp));
        return headers;
    }

    /**
     * 参数按键排序拼成 k1=v1&k2=v2&timestamp=t 后取 MD5（小写十六进制）
     */
    private static String sign(Map<String, String> params, String timestamp) {
        StringBuilder builder = new StringBuilder();
        if (params != null) {
            // TreeMap sorts the keys in String order, so {b=2, a=1} with timestamp 100 signs
            // "a=1&b=2&timestamp=100". Null params sign just "timestamp=100". Values are joined
            // without encoding, and entries with a null value are skipped.
            for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        builder.append(HEADER_TIMESTAMP).append('=').append(timestamp);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(builder.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes positive, and %02x pads each byte to two
                // digits, giving 32 hex characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            ExceptionUtil.handleException(e);
            return "";
        }
    }
}
