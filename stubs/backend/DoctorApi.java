/*
 * Part of the backend stand-in (see BackendServer): doctors, expert teams, family doctors and signing, hospitals.
 *
 * Signing: the user's own state is member.sign_status (1 未签约, 2 签约待审核, 3 已签约, 4 解约待审核,
 * 5 已解约, 6 转移待审核, 7 已拒绝), member.sign.expert_id (the team) and member.memb_type (1 户主,
 * 2 成员). The "signings" table is the service's record of signed residents (by name and ID card),
 * including ones signed at the counter who have no account bound yet (bindsign binds them).
 */
package backend;

import static backend.HomeApi.newest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class DoctorApi {

    private static final String[] ROLES = {"doctorIds", "assistIds", "nurseIds", "generalIds", "publicIds", "pharmacistIds", "insuranceIds"};

    private DoctorApi() {
    }

    static void register(BackendServer s) {
        BackendState st = s.state;

        s.on("getCommunity", c -> {
            JSONArray out = new JSONArray();
            for (JSONObject row : st.rows("communities")) {
                if (row.optInt("pid") == 0) {
                    out.put(new JSONObject().put("id", row.getInt("id")).put("title", row.optString("title"))
                            .put("community_name", row.optString("community_name")));
                }
            }
            return out;
        });

        // ------------------------------------------------------------------ hospitals

        s.on("communityhospital", c -> {
            JSONObject h = st.require("hospitals", c.str("id"), "未找到该医院信息");
            JSONObject hospital = new JSONObject(h.toString())
                    .put("latitude", String.valueOf(h.optDouble("latitude")))
                    .put("longitude", String.valueOf(h.optDouble("longitude")));
            JSONArray doctors = new JSONArray();
            JSONArray topics = new JSONArray();
            for (JSONObject d : st.rows("doctors")) {
                if (d.optInt("hospital_id") == h.getInt("id")) {
                    doctors.put(new JSONObject().put("id", d.getInt("id")).put("name", d.optString("name"))
                            .put("zzz", String.valueOf(d.optInt("online"))).put("head_icon_url", d.optString("head_icon_url")));
                    for (JSONObject t : newest(st.rows("topics"), "created_at")) {
                        if (t.optInt("doctor_id") == d.getInt("id")) {
                            topics.put(HomeApi.topicJson(st, t));
                        }
                    }
                }
            }
            JSONArray family = new JSONArray();
            for (JSONObject t : st.rows("family_teams")) {
                if (t.optInt("hospital_id") == h.getInt("id")) {
                    family.put(familyTeamBrief(st, t));
                }
            }
            JSONArray experts = new JSONArray();
            for (JSONObject t : st.rows("expert_teams")) {
                if (t.optInt("hospital_id") == h.getInt("id")) {
                    experts.put(expertTeamJson(st, t, "member"));
                }
            }
            JSONArray dynamics = new JSONArray();
            for (JSONObject d : newest(st.rows("dynamics"), "create_at")) {
                if (d.optInt("community_id") == h.optInt("community_id")) {
                    dynamics.put(d);
                }
            }
            return new JSONObject().put("communityhospital", hospital).put("doctor", doctors).put("familydoctor", family)
                    .put("teamexpert", experts).put("dynamic", dynamics).put("topic", topics);
        });

        // ------------------------------------------------------------------ doctors

        s.on("searchresults", c -> {
            String key = c.opt("title", "").trim();
            int community = c.integer("community_id", -1);
            int page = c.integer("pages", 1);
            int size = c.integer("size", 0);
            JSONArray doctors = new JSONArray();
            for (JSONObject d : st.rows("doctors")) {
                JSONObject h = st.find("hospitals", "id", d.optInt("hospital_id"));
                String title = h == null ? "" : h.optString("title");
                if ((community == -1 || d.optInt("community_id") == community)
                        && matches(key, d.optString("name"), d.optString("good_at"), d.optString("department"), d.optString("dtype"), title)) {
                    doctors.put(new JSONObject().put("id", d.getInt("id")).put("name", d.optString("name")).put("title", title)
                            .put("good_at", d.optString("good_at")).put("d_name", d.optString("dtype"))
                            .put("fenshu", d.optInt("scores")).put("zzz", d.optInt("online")).put("head_icon_url", d.optString("head_icon_url")));
                }
            }
            JSONArray experts = new JSONArray();
            for (JSONObject t : st.rows("expert_teams")) {
                if (matches(key, t.optString("name"), t.optString("intro"))) {
                    experts.put(expertTeamJson(st, t, "member"));
                }
            }
            JSONArray topics = new JSONArray();
            for (JSONObject t : newest(st.rows("topics"), "created_at")) {
                if (matches(key, t.optString("title"), t.optString("content"))) {
                    topics.put(new JSONObject().put("id", t.getInt("id")).put("title", t.optString("title")).put("content", t.optString("content")));
                }
            }
            JSONArray family = new JSONArray();
            for (JSONObject t : st.rows("family_teams")) {
                JSONObject brief = familyTeamBrief(st, t);
                if (matches(key, t.optString("name"), brief.optString("title"), t.getJSONArray("area_name").join(","))) {
                    family.put(brief);
                }
            }
            return new JSONObject().put("doctor", page(doctors, page - 1, size)).put("teamexpert", page(experts, page - 1, size))
                    .put("topic", page(topics, page - 1, size)).put("family_doctor", page(family, page - 1, size));
        });

        s.on("getDoctorInfoById", c -> {
            JSONObject d = st.require("doctors", c.arg(0), "未找到该医生");
            JSONObject community = st.find("communities", "id", d.optInt("community_id"));
            int text = 0;
            int phone = 0;
            JSONArray service = new JSONArray();
            for (JSONObject con : st.rows("consults")) {
                if (con.optInt("doctor_id") == d.getInt("id")) {
                    if (con.optInt("is_phone") == 2) {
                        phone++;
                    } else {
                        text++;
                    }
                    JSONObject u = st.find("users", "id", con.optInt("user_id"));
                    service.put(new JSONObject().put("name", u == null || u.optString("name").isEmpty() ? "匿名" : u.optString("name").charAt(0) + "**")
                            .put("create_at", con.optLong("create_at")).put("type_id", 1)
                            .put("type_name", con.optInt("is_phone") == 2 ? "电话咨询" : "图文咨询"));
                }
            }
            JSONObject baseInfo = new JSONObject().put("id", d.getInt("id")).put("phone", d.optString("phone"))
                    .put("community_id", d.optInt("community_id")).put("name", d.optString("name"))
                    .put("tencent_uuid", d.optString("tencent_uuid")).put("head_icon_url", d.optString("head_icon_url"))
                    .put("text_consult_count", text).put("phone_consult_count", phone).put("scores", d.optInt("scores"))
                    .put("user", new JSONObject().put("good_at", d.optString("good_at")).put("edu_back", d.optString("edu_back"))
                            .put("intro", d.optString("intro")).put("message", d.optString("message"))
                            .put("dtypes", new JSONObject().put("d_name", d.optString("dtype")))
                            .put("keshi", new JSONObject().put("id", d.optInt("dept_id")).put("d_name", d.optString("department")))
                            .put("title", new JSONObject().put("d_name", d.optString("job_title"))))
                    .put("community", new JSONObject().put("community_name", community == null ? "" : community.optString("community_name")))
                    .put("online", online(d))
                    .put("is_appointment", d.optBoolean("is_appointment"));
            JSONArray topics = doctorTopics(st, d.getInt("id"));
            return new JSONObject().put("base_info", baseInfo).put("visit_time", ReserveApi.visitTime(st, d.getInt("id")))
                    .put("topic", page(topics, 0, 4)).put("dynamic_service", service);
        });

        s.on("getTopicByUserId", c -> {
            JSONObject d = st.require("doctors", c.arg(0), "未找到该医生");
            return page(doctorTopics(st, d.getInt("id")), c.integer("pages", 0), c.integer("size", 10));
        });

        // ------------------------------------------------------------------ expert teams

        s.on("teamListId", c -> {
            int community = c.integer("id", -1);
            JSONArray out = new JSONArray();
            for (JSONObject t : st.rows("expert_teams")) {
                JSONObject h = st.find("hospitals", "id", t.optInt("hospital_id"));
                if (community == -1 || h != null && h.optInt("community_id") == community) {
                    out.put(expertTeamJson(st, t, "members"));
                }
            }
            return page(out, c.integer("pages", 0), c.integer("size", 10));
        });

        s.on("teamDetail", c -> {
            JSONObject t = st.find("expert_teams", "id", c.str("id"));
            JSONArray out = new JSONArray();
            if (t != null) {
                out.put(expertTeamJson(st, t, "members").put("community_id", t.optInt("hospital_id"))
                        .put("good_ats_name", t.getJSONArray("good_ats_name")).put("yuyue_talk", t.optInt("yuyue_talk")));
            }
            return out;
        });

        // ------------------------------------------------------------------ family doctor teams and signing

        s.on("familydoctordetails", c -> familyTeamJson(st, st.require("family_teams", c.str("id"), "未找到该团队")));

        s.on("getsigninfo", c -> {
            c.user();
            JSONObject signing = null;
            for (JSONObject row : st.rows("signings")) {
                int status = row.optInt("status");
                if (row.optString("card").equals(c.str("resident_card")) && row.optString("name").equals(c.str("resident_name"))
                        && (status == 3 || status == 4 || status == 6)) {
                    signing = row;
                }
            }
            if (signing == null) {
                throw ApiError.refuse("未找到签约信息");
            }
            JSONObject team = st.require("family_teams", signing.optInt("team_id"), "未找到该团队");
            JSONObject pack = st.require("packages", team.optInt("package_id"), "该团队暂无服务包");
            JSONArray projects = new JSONArray();
            for (int i = 0; i < pack.getJSONArray("items").length(); i++) {
                projects.put(new JSONObject().put("name", pack.getJSONArray("items").getJSONObject(i).optString("name")));
            }
            return new JSONObject().put("sign_memb", new JSONObject()
                    .put("serpackInfo", new JSONObject().put("name", pack.optString("name")).put("price", pack.optString("price")).put("projects", projects))
                    .put("projectxm", pack.getJSONArray("items")));
        });

        s.on("getuserinfo", c -> {
            JSONObject user = c.user();
            JSONArray family = new JSONArray();
            for (JSONObject u : FamilyApi.family(st, user)) {
                if (u != user) {
                    family.put(new JSONObject().put("id", String.valueOf(u.getInt("id"))).put("name", u.optString("name"))
                            .put("id_number", u.optString("id_number"))
                            .put("signstatus", String.valueOf(status(u)))
                            .put("usermember", new JSONObject().put("sex", u.getJSONObject("member").optString("sex"))));
                }
            }
            return new JSONObject().put("faminfos", family);
        });

        s.on("applicontract", c -> {
            JSONObject user = c.user();
            JSONObject team = st.require("family_teams", c.str("expert_id"), "未找到该团队");
            c.str("phone");
            if (user.getInt("id") != c.integer("user_id", 0) || !user.optString("name").equals(c.str("member_name"))
                    || !user.optString("id_number").equals(c.str("id_number"))) {
                throw ApiError.refuse("申请人信息与账号不符");
            }
            JSONObject member = user.getJSONObject("member");
            int status = status(user);
            if (status == 2 || status == 4 || status == 6) {
                throw ApiError.refuse("您已有申请正在审核中");
            }
            if (status == 3) {
                // 已签约的申请即为迁移：整户迁到新团队，待审核
                if (member.getJSONObject("sign").optInt("expert_id") == team.getInt("id")) {
                    throw ApiError.refuse("您已签约该团队");
                }
                if (member.optInt("memb_type") != 1) {
                    throw ApiError.refuse("只有户主可以申请迁移");
                }
                JSONObject row = bound(st, user);
                row.put("status", 6).put("to_team_id", team.getInt("id"));
                member.put("sign_status", 6);
                c.msg = "迁移申请已提交，请等待审核";
                return null;
            }
            sign(st, team, user.optString("name"), user.optString("id_number"), 1, user);
            JSONArray family = new JSONArray(c.opt("data", "[]"));
            for (int i = 0; i < family.length(); i++) {
                JSONObject f = family.getJSONObject(i);
                JSONObject u = st.find("users", "id", f.optString("user_id"));
                if (u == null || u == user || !FamilyApi.family(st, user).contains(u)) {
                    throw ApiError.refuse("家人信息有误: " + f.optString("name"));
                }
                int fs = status(u);
                if (fs == 1 || fs == 5 || fs == 7) {
                    sign(st, team, u.optString("name"), u.optString("id_number"), 2, u);
                }
            }
            c.msg = "签约申请已提交，请等待审核";
            return null;
        });

        s.on("myfamilydoctor", c -> {
            JSONObject user = c.user();
            JSONObject member = user.getJSONObject("member");
            int status = status(user);
            int teamId = member.getJSONObject("sign").optInt("expert_id");
            JSONObject out = new JSONObject().put("memb_status", status).put("memb_type", String.valueOf(member.optInt("memb_type", 1)));
            if (teamId > 0 && (status == 2 || status == 3 || status == 4 || status == 6)) {
                JSONObject team = familyTeamJson(st, st.require("family_teams", teamId, "未找到该团队"));
                for (java.util.Iterator<String> it = team.keys(); it.hasNext(); ) {
                    String key = it.next();
                    out.put(key, team.get(key));
                }
            } else if (teamId > 0) {
                out.put("last_sign_id", teamId);
            }
            return out;
        });

        s.on("bindsign", c -> {
            JSONObject user = c.user();
            if (status(user) == 1) {
                for (JSONObject row : st.rows("signings")) {
                    if (row.optInt("user_id") == 0 && row.optString("card").equals(user.optString("id_number"))
                            && row.optString("name").equals(user.optString("name"))) {
                        bind(row, user);
                        break;
                    }
                }
            }
            return new JSONObject().put("memb_status", status(user));
        });

        s.on("untied", c -> {
            JSONObject user = c.user();
            JSONObject row = bound(st, user);
            if (row == null || status(user) != 3) {
                throw ApiError.refuse("您当前没有可解除的签约");
            }
            if (row.optInt("memb_type") == 1) {
                throw ApiError.refuse("户主不能解除绑定，请申请解约");
            }
            row.put("user_id", 0);
            user.getJSONObject("member").put("sign_status", 5);
            return null;
        });

        s.on("release", c -> {
            JSONObject user = c.user();
            String reason = c.str("releacon");
            JSONObject row = bound(st, user);
            if (row == null || status(user) != 3) {
                throw ApiError.refuse("您当前没有可解约的签约");
            }
            if (row.optInt("memb_type") != 1) {
                throw ApiError.refuse("只有户主可以申请解约");
            }
            row.put("status", 4).put("reason", reason);
            user.getJSONObject("member").put("sign_status", 4);
            return null;
        });

        s.on("rebind", c -> {
            JSONObject user = c.user();
            if (!user.optString("name").equals(c.str("name")) || !user.optString("id_number").equals(c.str("card"))) {
                throw ApiError.refuse("身份信息与账号不符");
            }
            if (status(user) != 5) {
                throw ApiError.refuse("当前状态不能重新绑定");
            }
            for (JSONObject row : st.rows("signings")) {
                if (row.optInt("user_id") == 0 && row.optInt("team_id") == c.integer("signmenid", 0)
                        && row.optString("card").equals(user.optString("id_number")) && row.optInt("status") == 3) {
                    bind(row, user);
                    return null;
                }
            }
            throw ApiError.refuse("未找到可重新绑定的签约");
        });
    }

    // ------------------------------------------------------------------ signing helpers

    /** The user's signing status; an account that never signed (0) counts as 未签约 (1). */
    private static int status(JSONObject user) throws JSONException {
        return Math.max(1, user.getJSONObject("member").optInt("sign_status"));
    }

    /** The signing row bound to the user, or null. */
    private static JSONObject bound(BackendState st, JSONObject user) throws JSONException {
        return st.find("signings", "user_id", user.getInt("id"));
    }

    /** Binds the signing row to the user's account: the user takes its team, status and role. */
    private static void bind(JSONObject row, JSONObject user) throws JSONException {
        row.put("user_id", user.getInt("id"));
        user.getJSONObject("member").put("sign_status", row.optInt("status")).put("memb_type", row.optInt("memb_type"))
                .put("sign", new JSONObject().put("expert_id", row.optInt("team_id")));
    }

    /** A new application to the team (待审核), replacing the resident's former unbound record. */
    private static void sign(BackendState st, JSONObject team, String name, String card, int type, JSONObject user) throws JSONException {
        JSONObject old = bound(st, user);
        if (old != null) {
            st.delete("signings", old.getInt("id"));
        }
        bind(st.insert("signings", new JSONObject().put("team_id", team.getInt("id")).put("name", name).put("card", card)
                .put("memb_type", type).put("status", 2)), user);
    }

    // ------------------------------------------------------------------ shapes

    /** A family doctor team as the list rows read it. */
    private static JSONObject familyTeamBrief(BackendState st, JSONObject t) throws JSONException {
        JSONObject h = st.find("hospitals", "id", t.optInt("hospital_id"));
        List<String> ids = new ArrayList<>();
        ids.add(String.valueOf(t.optInt("bossId")));
        for (String role : ROLES) {
            for (int i = 0; i < t.getJSONArray(role).length(); i++) {
                String id = String.valueOf(t.getJSONArray(role).getInt(i));
                if (!ids.contains(id)) {
                    ids.add(id);
                }
            }
        }
        return new JSONObject().put("id", t.getInt("id")).put("name", t.optString("name"))
                .put("title", h == null ? "" : h.optString("title")).put("community_id", t.optInt("hospital_id"))
                .put("count", String.join(",", ids)).put("area_name", t.getJSONArray("area_name"));
    }

    /** A family doctor team with its leader and members by role, as the details screens read it. */
    private static JSONObject familyTeamJson(BackendState st, JSONObject t) throws JSONException {
        JSONObject out = familyTeamBrief(st, t).put("appointment_type", t.optInt("appointment_type"));
        JSONObject boss = st.find("doctors", "id", t.optInt("bossId"));
        out.put("bossId", boss == null ? new JSONObject() : doctorBrief(boss));
        for (String role : ROLES) {
            JSONArray members = new JSONArray();
            for (int i = 0; i < t.getJSONArray(role).length(); i++) {
                JSONObject d = st.find("doctors", "id", t.getJSONArray(role).getInt(i));
                if (d != null) {
                    members.put(doctorBrief(d));
                }
            }
            out.put(role, members);
        }
        return out;
    }

    /** An expert team with its members (under the key the caller reads) and counts. */
    private static JSONObject expertTeamJson(BackendState st, JSONObject t, String membersKey) throws JSONException {
        JSONObject h = st.find("hospitals", "id", t.optInt("hospital_id"));
        JSONArray members = new JSONArray();
        int online = 0;
        for (int i = 0; i < t.getJSONArray("members").length(); i++) {
            JSONObject d = st.find("doctors", "id", t.getJSONArray("members").getInt(i));
            if (d != null) {
                members.put(doctorBrief(d));
                online += d.optInt("online");
            }
        }
        String title = h == null ? "" : h.optString("title");
        return new JSONObject().put("id", t.getInt("id")).put("name", t.optString("name")).put("intro", t.optString("intro"))
                .put("title", title).put("community", new JSONObject().put("title", title)).put(membersKey, members)
                .put("online_doctor", online).put("total_talk", t.optInt("total_talk"));
    }

    private static JSONObject doctorBrief(JSONObject d) throws JSONException {
        return new JSONObject().put("id", d.getInt("id")).put("name", d.optString("name"))
                .put("head_icon_url", d.optString("head_icon_url")).put("online", online(d));
    }

    /**
     * Every area's answer on when the doctor is on duty: online, and the hours of the doctor's row
     * (HHmm as the app compares them); out_status 1 while the doctor takes outpatient bookings.
     */
    static JSONObject online(JSONObject d) throws JSONException {
        return new JSONObject().put("status", String.valueOf(d.optInt("online"))).put("start_at", d.optString("start_at"))
                .put("end_at", d.optString("end_at")).put("out_status", d.optBoolean("is_appointment") ? 1 : 0);
    }

    /** The doctor's articles, newest first, as the doctor screens read them. */
    private static JSONArray doctorTopics(BackendState st, int doctorId) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject t : newest(st.rows("topics"), "created_at")) {
            if (t.optInt("doctor_id") == doctorId) {
                JSONObject d = st.find("doctors", "id", doctorId);
                out.put(new JSONObject(t.toString()).put("user", new JSONObject().put("display_name", d.optString("name")))
                        .put("master_img_url", t.optString("master_imgs")).put("passed_at", t.optLong("created_at")));
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ plain helpers

    /** An empty key matches everything; otherwise any of the texts must contain it. */
    private static boolean matches(String key, String... texts) {
        if (key.isEmpty()) {
            return true;
        }
        for (String text : texts) {
            if (text != null && text.contains(key)) {
                return true;
            }
        }
        return false;
    }

    /** Page number `page` (from 0) of `size` items; size 0 is everything. */
    private static JSONArray page(JSONArray all, int page, int size) throws JSONException {
        if (size <= 0) {
            return all;
        }
        JSONArray out = new JSONArray();
        for (int i = Math.max(0, page) * size; i < all.length() && out.length() < size; i++) {
            out.put(all.get(i));
        }
        return out;
    }

}
