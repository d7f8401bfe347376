/*
 * Checks resident ID numbers and masks ID and phone numbers for display. isUserID accepts a
 * 15-digit number on its pattern alone, and an 18-digit one only if its last character matches the
 * checksum built from the two tables. hideId and phoneNoHide only rewrite strings and never
 * validate them.
 */
package hx.resident.utils;

import android.text.TextUtils;

/**
 * 校验与脱敏
 */
public class AppValidationMgr {
    /**
     * 18位身份证前17位的加权因子
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * 加权和除以11的余数对应的校验码
     */
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 是否是身份证号：15位（一代），或18位且末位校验码正确
     */
    public static boolean isUserID(String userID) {
        if (TextUtils.isEmpty(userID)) {
            return false;
        }
        // Fifteen digits: a non-zero digit, seven more digits, a month 01-12, a day 01-31 and
        // three digits, with no checksum.
        if (userID.matches("^[1-9]\\d{7}((0[1-9])|(1[0-2]))((0[1-9])|([12]\\d)|(3[01]))\\d{3}$")) {
            return true;
        }
        // Eighteen characters with a year from 1800 to 2099 and a final digit, X or x.
        if (!userID.matches("^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(1[0-2]))((0[1-9])|([12]\\d)|(3[01]))\\d{3}[0-9Xx]$")) {
            return false;
        }
        // The pattern above guarantees the first 17 characters are digits. A remainder of 2, for
        // example, requires a final X or x.
        int sum = 0;
        for (int i = 0; i < ID_WEIGHTS.length; i++) {
            sum += (userID.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(userID.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }

    /**
     * 身份证号脱敏：保留前4位和后4位，中间每位换成 *（18位为 4 + 10个* + 4）
     *
     * @throws StringIndexOutOfBoundsException 不足8位时
     */
    public static String hideId(String id) {
        StringBuilder stars = new StringBuilder();
        // A 15-character ID gets 7 stars, giving 4 + 7 + 4.
        for (int i = 0; i < id.length() - 8; i++) {
            stars.append('*');
        }
        return id.substring(0, 4) + stars + id.substring(id.length() - 4);
    }

    /**
     * 手机号脱敏：11位手机号中间4位换成 ****，其他内容原样返回
     */
    public static String phoneNoHide(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return phone;
        }
        return phone.replaceAll("^(1[3-9]\\d)\\d{4}(\\d{4})$", "$1****$2");
    }
}
