/*
 * Part of the backend stand-in (see BackendServer): accounts, logins and the user's own summary.
 */
package backend;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AccountApi {

    private AccountApi() {
    }

    static void register(BackendServer s) {
        BackendState st = s.state;
        s.on("getSmsKey", c -> {
            String phone = c.str("phone");
            if (!phone.matches("^1[3-9][0-9]{9}$")) {
                throw ApiError.refuse("手机号格式不正确");
            }
            return new JSONObject().put("sms_key", st.sendSms(phone));
        });
        s.on("loginByCode", c -> {
            String phone = c.str("phone");
            JSONObject user = st.find("users", "phone", phone);
            if (user == null) {
                throw ApiError.refuse("该手机号未注册");
            }
            checkSms(st, c, phone);
            return login(st, user);
        });
        s.on("checkPhoneIsRegister", c -> {
            boolean registered = st.find("users", "phone", c.str("phone")) != null;
            c.msg = registered ? "该手机号已注册" : "该手机号未注册";
            return new JSONObject().put("is_register", registered ? 1 : 0);
        });
        // With an SMS code: a new account (no password yet). With the login token: its password.
        s.on("register", c -> {
            String phone = c.str("phone");
            JSONObject user = c.userOrNull();
            if (user == null || c.params.containsKey("sms_code")) {
                if (st.find("users", "phone", phone) != null) {
                    throw ApiError.refuse("该手机号已注册");
                }
                checkSms(st, c, phone);
                user = st.insert("users", newUser(phone));
                user.put("tencent_uuid", "resident_" + user.getInt("id")).put("user_sign", "sign-resident-" + user.getInt("id"));
            } else if (!phone.equals(user.getString("phone")) || user.getBoolean("is_password")) {
                throw ApiError.refuse("该账号已设置密码");
            }
            setPassword(user, c);
            return login(st, user);
        });
        // With an SMS code: logs the owner of the phone in. With the login token: a new password.
        s.on("findPassword", c -> {
            String phone = c.str("phone");
            JSONObject user = c.userOrNull();
            if (user == null || c.params.containsKey("sms_code")) {
                user = st.find("users", "phone", phone);
                if (user == null) {
                    throw ApiError.refuse("该手机号未注册");
                }
                checkSms(st, c, phone);
            } else if (!phone.equals(user.getString("phone"))) {
                throw ApiError.refuse("手机号与当前账号不符");
            }
            setPassword(user, c);
            return login(st, user);
        });
        // Communities with their stations (rows whose pid is the community's id).
        s.on("getCommunityFour", c -> {
            JSONArray out = new JSONArray();
            JSONArray rows = st.table("communities");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if (row.optInt("pid") == 0) {
                    JSONArray childs = new JSONArray();
                    for (int j = 0; j < rows.length(); j++) {
                        if (rows.getJSONObject(j).optInt("pid") == row.getInt("id")) {
                            childs.put(titled(rows.getJSONObject(j)));
                        }
                    }
                    out.put(titled(row).put("childs", childs));
                }
            }
            return out;
        });
        s.on("completeInfo", c -> {
            JSONObject user = c.user();
            String idNumber = c.str("id_number");
            if (!idNumber.matches("^[1-9]\\d{16}[0-9Xx]$")) {
                throw ApiError.refuse("身份证号码格式不正确");
            }
            String community = c.str("community_id");
            st.require("communities", community, "所选社区不存在");
            user.put("nickname", c.str("nickname")).put("name", c.str("name")).put("id_number", idNumber)
                    .put("community_id", Integer.parseInt(community)).put("is_complete", true);
            int age = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(idNumber.substring(6, 10));
            user.getJSONObject("member").put("sex", c.str("sex")).put("address", c.opt("address", ""))
                    .put("age", String.valueOf(age));
            byte[] head = c.files.get("head_icon");
            if (head != null) {
                user.put("head_icon_url", s.address() + st.upload("head_" + user.getInt("id") + ".jpg", head));
            }
            return userJson(st, user);
        });
        s.on("loginByPassword", c -> {
            JSONObject user = st.find("users", "phone", c.str("phone"));
            if (user == null || !user.optString("password").equals(c.str("password"))) {
                throw ApiError.refuse("手机号或密码错误");
            }
            return login(st, user);
        });
        s.on("activeuser", c -> {
            c.user();
            return null;
        });
        s.on("me", c -> userJson(st, c.user()));
        s.on("mine", c -> {
            JSONObject user = c.user();
            JSONObject member = user.getJSONObject("member");
            JSONObject community = st.find("communities", "id", user.optInt("community_id"));
            JSONObject data = new JSONObject();
            data.put("myconsult", count("myconsult", countOwned(st, "consults", user)));
            data.put("mysubscribe", count("mysubscribe", countOwned(st, "appointments", user)));
            data.put("myfollow", count("myfollow", countOwned(st, "follows", user)));
            data.put("mymessage", count("mymessage", unreadMessages(st, user)));
            data.put("residents", new JSONObject()
                    .put("signing", signed(member.optInt("sign_status")) ? 1 : 2)
                    .put("sign_status", member.optInt("sign_status"))
                    .put("community_id", user.optInt("community_id"))
                    .put("com_name", community == null ? "" : community.optString("community_name"))
                    .put("head_icon_url", user.optString("head_icon_url")));
            return data;
        });
    }

    /** The code sent to the phone under that sms_key; a used code is spent. */
    private static void checkSms(BackendState st, ApiCall c, String phone) throws ApiError {
        if (!st.checkSms(phone, c.opt("sms_key", ""), c.opt("sms_code", null), true)) {
            throw ApiError.refuse("验证码错误");
        }
    }

    /** Sets the password when the call carries one (6-20 letters or digits). */
    private static void setPassword(JSONObject user, ApiCall c) throws JSONException, ApiError {
        if (c.params.containsKey("password")) {
            if (!c.str("password").matches("^[a-zA-Z0-9]{6,20}$")) {
                throw ApiError.refuse("密码为6-20位字母或数字");
            }
            user.put("password", c.str("password")).put("is_password", true);
        }
    }

    /** A just registered account: only the phone, no password, the profile still to complete. */
    private static JSONObject newUser(String phone) throws JSONException {
        return new JSONObject().put("phone", phone).put("password", "").put("pid", 0).put("id_number", "")
                .put("name", "").put("nickname", "").put("head_icon_url", "").put("community_id", 0)
                .put("is_password", false).put("is_complete", false)
                .put("member", new JSONObject().put("sex", "").put("address", "").put("age", "")
                        .put("sign_status", 0).put("sign", new JSONObject().put("expert_id", 0)));
    }

    private static JSONObject titled(JSONObject community) throws JSONException {
        return new JSONObject().put("id", community.getInt("id")).put("title", community.getString("title"));
    }

    /** Issues a token and answers the login data the app reads: access_token and user. */
    static JSONObject login(BackendState st, JSONObject user) throws JSONException {
        return new JSONObject().put("access_token", st.issueToken(user)).put("user", userJson(st, user));
    }

    /** The user as the app reads it: no password, with its community's name. */
    static JSONObject userJson(BackendState st, JSONObject user) throws JSONException {
        JSONObject out = new JSONObject(user.toString());
        out.remove("password");
        JSONObject community = st.find("communities", "id", user.optInt("community_id"));
        out.put("community", new JSONObject().put("community_name", community == null ? "" : community.optString("community_name")));
        return out;
    }

    /** Signed (3), or signed with a release or a move waiting for review (4, 6). */
    private static boolean signed(int signStatus) {
        return signStatus == 3 || signStatus == 4 || signStatus == 6;
    }

    private static JSONObject count(String key, int n) throws JSONException {
        return new JSONObject().put(key, String.valueOf(n));
    }

    /** Rows of a table that belong to the user (column user_id). */
    static int countOwned(BackendState st, String table, JSONObject user) throws JSONException {
        int n = 0;
        for (int i = 0; i < st.table(table).length(); i++) {
            if (st.table(table).getJSONObject(i).optInt("user_id") == user.getInt("id")) {
                n++;
            }
        }
        return n;
    }

    static int unreadMessages(BackendState st, JSONObject user) throws JSONException {
        int n = 0;
        for (int i = 0; i < st.table("messages").length(); i++) {
            JSONObject m = st.table("messages").getJSONObject(i);
            if (m.optInt("user_id") == user.getInt("id") && m.optInt("is_read") == 0) {
                n++;
            }
        }
        return n;
    }
}
