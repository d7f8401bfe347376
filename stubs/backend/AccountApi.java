/*
 * Part of the backend stand-in (see BackendServer): accounts, logins and the user's own summary.
 */
package backend;

import org.json.JSONException;
import org.json.JSONObject;

final class AccountApi {

    private AccountApi() {
    }

    static void register(BackendServer s) {
        BackendState st = s.state;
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
                    .put("signing", member.optInt("sign_status") == 1 ? 1 : 2)
                    .put("sign_status", member.optInt("sign_status"))
                    .put("community_id", user.optInt("community_id"))
                    .put("com_name", community == null ? "" : community.optString("community_name"))
                    .put("head_icon_url", user.optString("head_icon_url")));
            return data;
        });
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
