/*
 * Part of the backend stand-in (see BackendServer): articles, community news, personal data.
 */
package backend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class TopicApi {

    private TopicApi() {
    }

    static void register(BackendServer s) {
        BackendState st = s.state;
        // ---------------------------------------------------------------- articles
        s.on("getLanm", c -> {
            JSONObject hottest = null;
            for (int i = 0; i < st.table("topics").length(); i++) {
                JSONObject t = st.table("topics").getJSONObject(i);
                if (hottest == null || t.optInt("reads") > hottest.optInt("reads")) {
                    hottest = t;
                }
            }
            return new JSONObject().put("list", st.table("columns")).put("rm", st.object("hot_column"))
                    .put("rmht", hottest == null ? "" : new JSONObject().put("title", hottest.optString("title")));
        });
        s.on("topicDoctor", c -> {
            // hot (rm=1): most read first; a column (rlx) or a search (content): newest first
            boolean hot = "1".equals(c.opt("rm", ""));
            int column = c.integer("rlx", 0);
            String content = c.opt("content", "");
            List<JSONObject> found = new ArrayList<>();
            JSONArray rows = st.table("topics");
            for (int i = rows.length() - 1; i >= 0; i--) {
                JSONObject t = rows.getJSONObject(i);
                if ((column == 0 || t.optInt("column_id") == column) && t.optString("title").contains(content)) {
                    found.add(topicJson(st, t));
                }
            }
            if (hot) {
                found.sort((a, b) -> b.optInt("reads") - a.optInt("reads"));
            }
            return page(found, c.integer("pages", 1) - 1, c.integer("size", 10));
        });
        s.on("detailTopdoct", c -> {
            JSONObject t = st.require("topics", c.str("rid"), "该话题不存在");
            t.put("reads", t.optInt("reads") + 1);
            JSONObject list = topicJson(st, t).put("master_img_url", t.optString("master_imgs"));
            JSONObject doctor = st.find("doctors", "id", t.optInt("doctor_id"));
            if (doctor != null) {
                JSONObject hospital = st.find("hospitals", "id", doctor.optInt("hospital_id"));
                list.put("user", new JSONObject().put("id", doctor.getInt("id")).put("name", doctor.optString("name"))
                        .put("head_icon_url", doctor.optString("head_icon_url"))
                        .put("community", new JSONObject().put("title", hospital == null ? "" : hospital.optString("title"))));
            }
            JSONObject column = st.find("columns", "id", t.optInt("column_id"));
            list.put("type", new JSONObject().put("d_name", column == null ? "" : column.optString("d_name")));
            JSONArray related = new JSONArray();
            for (int i = 0; i < st.table("topics").length(); i++) {
                JSONObject o = st.table("topics").getJSONObject(i);
                if (o.optInt("column_id") == t.optInt("column_id") && o.getInt("id") != t.getInt("id")) {
                    related.put(topicJson(st, o).put("a_master_img", o.optString("master_imgs")));
                }
            }
            boolean liked = like(st, t.getInt("id"), c.integer("uid", 0)) != null;
            return new JSONObject().put("list", list).put("sfdz", liked ? "1" : "0").put("sjlist", related);
        });
        s.on("starsClick", c -> {
            // answers: 2 liked now, 1 was liked already; 5 like taken back, 3 was not liked
            int user = c.user().getInt("id");
            JSONObject t = st.require("topics", c.str("rid"), "该话题不存在");
            JSONObject like = like(st, t.getInt("id"), user);
            if ("1".equals(c.str("is_cancel"))) {
                if (like != null) {
                    return 1;
                }
                st.insert("topic_likes", new JSONObject().put("topic_id", t.getInt("id")).put("user_id", user));
                t.put("stars", t.optInt("stars") + 1);
                return 2;
            }
            if (like == null) {
                return 3;
            }
            st.delete("topic_likes", like.getInt("id"));
            t.put("stars", Math.max(0, t.optInt("stars") - 1));
            return 5;
        });
        // ---------------------------------------------------------------- community news
        s.on("dynamiclist", c -> {
            int community = c.integer("id", 0);
            List<JSONObject> found = new ArrayList<>();
            JSONArray rows = st.table("dynamics");
            for (int i = rows.length() - 1; i >= 0; i--) {
                JSONObject d = rows.getJSONObject(i);
                if (community == 0 || d.optInt("community_id") == community) {
                    found.add(HomeApi.dynamicJson(st, d));
                }
            }
            return page(found, c.integer("pages", 0), c.integer("size", 10));
        });
        s.on("dynamicdetails", c -> {
            JSONObject d = st.require("dynamics", c.str("id"), "该社区动态不存在");
            d.put("see_nums", d.optInt("see_nums") + 1);
            return HomeApi.dynamicJson(st, d);
        });
        // ---------------------------------------------------------------- personal data
        s.on("updateProfile", c -> {
            JSONObject user = c.user();
            byte[] head = c.files.get("head_icon");
            if (head != null) {
                user.put("head_icon_url", s.address() + st.upload("head_" + user.getInt("id") + ".jpg", head));
            } else {
                user.put("community_id", st.require("communities", c.str("community_id"), "该社区不存在").getInt("id"));
            }
            return null;
        });
        s.on("updatesex", c -> {
            JSONObject user = c.user();
            String sex = c.str("sex");
            if (!"1".equals(sex) && !"2".equals(sex)) {
                throw ApiError.refuse("性别参数错误");
            }
            user.getJSONObject("member").put("sex", sex);
            return null;
        });
        s.on("updatenickname", c -> {
            JSONObject user = c.user();
            String nickname = c.str("nickname");
            if (nickname.length() > 12) {
                throw ApiError.refuse("昵称不能超过12个字符");
            }
            user.put("nickname", nickname);
            return null;
        });
        s.on("updateaddress", c -> {
            c.user().getJSONObject("member").put("address", c.str("address"));
            return null;
        });
        s.on("updatePhone", c -> {
            JSONObject user = c.user();
            String phone = c.str("phone");
            String newPhone = c.str("new_phone");
            if (!phone.equals(user.optString("phone"))) {
                throw ApiError.refuse("原手机号码不正确");
            }
            if (st.find("users", "phone", newPhone) != null) {
                throw ApiError.refuse("该手机号码已被注册");
            }
            if (!st.checkSms(phone, c.str("sms_key"), c.str("sms_code"), false)
                    || !st.checkSms(newPhone, c.str("new_sms_key"), c.str("new_sms_code"), false)) {
                throw ApiError.refuse("验证码错误或已失效");
            }
            st.checkSms(phone, c.str("sms_key"), c.str("sms_code"), true);
            st.checkSms(newPhone, c.str("new_sms_key"), c.str("new_sms_code"), true);
            user.put("phone", newPhone);
            return null;
        });
    }

    /** An article as the lists read it: the author's name also under "user". */
    private static JSONObject topicJson(BackendState st, JSONObject topic) throws JSONException {
        JSONObject out = HomeApi.topicJson(st, topic);
        return out.put("user", new JSONObject().put("name", out.optString("name")));
    }

    /** The user's like of the topic, or null. */
    private static JSONObject like(BackendState st, int topic, int user) throws JSONException {
        for (int i = 0; i < st.table("topic_likes").length(); i++) {
            JSONObject l = st.table("topic_likes").getJSONObject(i);
            if (l.optInt("topic_id") == topic && l.optInt("user_id") == user) {
                return l;
            }
        }
        return null;
    }

    /** Rows of the zero-based page. */
    private static JSONArray page(List<JSONObject> rows, int page, int size) {
        JSONArray out = new JSONArray();
        for (int i = Math.max(0, page) * size; i < rows.size() && out.length() < size; i++) {
            out.put(rows.get(i));
        }
        return out;
    }
}
