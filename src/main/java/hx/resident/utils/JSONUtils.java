/*
 * Reads string fields from a JSONObject. The overloads with more arguments call the basic one and
 * replace its empty result with a default, optionally adding a unit.
 */
package hx.resident.utils;

import org.json.JSONObject;

/**
 * JSON 取值：键不存在、值为 null、空串、"null"、空对象或空数组都算没有内容
 */
public class JSONUtils {

    /**
     * @return 字段内容，没有内容时为 ""
     */
    public static String getContent(JSONObject object, String key) {
        if (object == null || key == null || !object.has(key) || object.isNull(key)) {
            return "";
        }
        // The trimmed copy is used only for the emptiness checks. The value returned below keeps
        // its surrounding whitespace, so " 120 " comes back as " 120 ", and with unit "mmHg" as "
        // 120 mmHg".
        String content = object.optString(key).trim();
        if (content.isEmpty() || "null".equals(content) || "{}".equals(content) || "[]".equals(content)) {
            return "";
        }
        return object.optString(key);
    }

    /**
     * @return 字段内容，没有内容时为 defValue
     */
    public static String getContent(JSONObject object, String key, String defValue) {
        String content = getContent(object, key);
        return content.isEmpty() ? defValue : content;
    }

    /**
     * @return 字段内容加单位（如 "120" + "mmHg"），没有内容时为 defValue（不加单位）
     */
    public static String getContent(JSONObject object, String key, String unit, String defValue) {
        String content = getContent(object, key);
        return content.isEmpty() ? defValue : content + unit;
    }
}
