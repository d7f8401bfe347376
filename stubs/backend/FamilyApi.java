/*
 * Part of the backend stand-in (see BackendServer): family members, health files and records.
 * A family is an owner (users.pid 0) and the members linked to it in "families" (user_id the owner,
 * member_id the member, role_id the relation in "family_roles"); a member's users.pid is its owner.
 * Health records ("health_records") have type_id 1 weight, 2-8 blood sugar by period, 9 blood
 * pressure (value the heart rate); "physical_reports" are check reports, "public_health" the public
 * health files, one per user.
 */
package backend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class FamilyApi {

    private FamilyApi() {
    }

    static void register(BackendServer s) {
        BackendState st = s.state;

        // ------------------------------------------------------------------ SMS check
        s.on("checkSmsKey", c -> {
            if (!st.checkSms(c.str("phone"), c.str("sms_key"), c.str("sms_code"), false)) {
                throw ApiError.refuse("验证码错误");
            }
            return null;
        });

        // ------------------------------------------------------------------ family
        s.on("familyLst", c -> {
            JSONArray out = new JSONArray();
            for (JSONObject u : family(st, c.user())) {
                JSONObject community = st.find("communities", "id", u.optInt("community_id"));
                out.put(new JSONObject().put("id", u.getInt("id")).put("name", u.optString("name"))
                        .put("phone", u.optString("phone")).put("pid", u.optInt("pid"))
                        .put("head_icon_url", u.optString("head_icon_url")).put("member", memberJson(st, u))
                        .put("community", new JSONObject().put("title", community == null ? "" : community.optString("title"))));
            }
            return out;
        });
        s.on("getFamily", c -> {
            JSONObject u = familyMember(st, c.user(), c.str("id"));
            JSONObject community = st.find("communities", "id", u.optInt("community_id"));
            return new JSONObject().put("res", new JSONArray().put(new JSONObject().put("id", u.getInt("id"))
                    .put("name", u.optString("name")).put("pid", u.optInt("pid")).put("id_number", u.optString("id_number"))
                    .put("phone", u.optString("phone")).put("head_icon_url", u.optString("head_icon_url"))
                    .put("com_name", community == null ? "" : community.optString("title"))
                    .put("user_number", memberJson(st, u))));
        });
        s.on("addFamily", c -> {
            JSONObject owner = c.user();
            if (owner.optInt("pid") != 0) {
                throw ApiError.refuse("您已关联家人账号，不能再添加家人");
            }
            String phone = c.str("phone");
            String name = c.str("name");
            String sex = c.str("sex");
            int role = c.integer("role_id", 0);
            if (st.find("family_roles", "id", role) == null) {
                throw ApiError.refuse("请选择家庭关系");
            }
            if (!st.checkSms(phone, c.str("sms_key"), c.str("sms_code"), true)) {
                throw ApiError.refuse("验证码错误");
            }
            JSONObject member = st.find("users", "phone", phone);
            if (member == null) {
                member = st.insert("users", new JSONObject().put("phone", phone).put("password", "").put("pid", 0)
                        .put("id_number", "").put("name", name).put("nickname", name)
                        .put("head_icon_url", c.opt("head_icon", "")).put("community_id", owner.optInt("community_id"))
                        .put("is_password", false).put("is_complete", false)
                        .put("member", new JSONObject().put("sex", "2".equals(sex) ? "2" : "1").put("address", "")
                                .put("age", "0").put("sign_status", 1).put("sign", new JSONObject().put("expert_id", 0))));
                member.put("tencent_uuid", "resident_" + member.getInt("id")).put("user_sign", "sign-resident-" + member.getInt("id"));
            } else if (member.getInt("id") == owner.getInt("id")) {
                throw ApiError.refuse("不能添加自己为家人");
            } else if (member.optInt("pid") != 0 || st.find("families", "user_id", member.getInt("id")) != null) {
                throw ApiError.refuse("该手机号已关联其他家庭");
            }
            member.put("pid", owner.getInt("id"));
            st.insert("families", new JSONObject().put("user_id", owner.getInt("id")).put("member_id", member.getInt("id")).put("role_id", role));
            return null;
        });
        s.on("jiebangFamily", c -> {
            JSONObject user = c.user();
            if (user.optInt("pid") == 0) {
                throw ApiError.refuse("您没有关联的家人账号");
            }
            unlink(st, user);
            return null;
        });
        s.on("deleteFamily", c -> {
            JSONObject owner = c.user();
            JSONObject member = st.find("users", "id", c.arg(0));
            if (member == null || owner.optInt("pid") != 0 || member.optInt("pid") != owner.getInt("id")) {
                throw ApiError.refuse("只能删除自己添加的家人");
            }
            unlink(st, member);
            return null;
        });

        // ------------------------------------------------------------------ health files
        s.on("getInfoReal", c -> {
            JSONObject u = c.args.isEmpty() ? c.user() : familyMember(st, c.user(), c.arg(0));
            JSONObject row = st.find("public_health", "user_id", u.getInt("id"));
            JSONObject out = row == null ? new JSONObject() : new JSONObject(row.toString());
            out.remove("id");
            out.remove("user_id");
            return out;
        });
        s.on("HealthList", c -> {
            JSONObject u = familyMember(st, c.user(), c.str("rid"));
            JSONArray list = new JSONArray();
            for (JSONObject r : page(reports(st, u), c.integer("pages", 1) - 1, c.integer("size", 10))) {
                list.put(new JSONObject().put("tj_id", r.getInt("id")).put("tj_create_time", r.optLong("tj_create_time"))
                        .put("community_name", communityTitle(st, r)));
            }
            return new JSONObject().put("list", list);
        });
        s.on("detailPhysiation", c -> {
            JSONObject report = st.require("physical_reports", c.str("rid"), "未找到该体检报告");
            for (JSONObject u : family(st, c.user())) {
                if (u.getInt("id") == report.optInt("user_id")) {
                    return report;
                }
            }
            throw ApiError.refuse("未找到该体检报告");
        });
        s.on("waitSh", c -> {
            JSONObject user = c.user();
            JSONArray out = new JSONArray();
            if (c.integer("rlx", 1) == 2) {
                for (JSONObject r : page(reports(st, user), c.integer("pages", 0), c.integer("size", 10))) {
                    out.put(new JSONObject().put("tj_id", r.getInt("id")).put("tj_create_time", r.optLong("tj_create_time"))
                            .put("apiuser", new JSONObject().put("community", new JSONObject().put("title", communityTitle(st, r)))));
                }
                return out;
            }
            // the newest weight, blood sugar and blood pressure; "false" when there is none
            for (int kind = 1; kind <= 3; kind++) {
                List<JSONObject> rows = records(st, user, kind);
                out.put(rows.isEmpty() ? new JSONObject().put("timestr", "false")
                        : new JSONObject(rows.get(0).toString()).put("timestr", rows.get(0).optLong("ntime")));
            }
            return out;
        });

        // ------------------------------------------------------------------ weight, blood sugar, blood pressure
        s.on("weightgl", c -> {
            JSONArray out = new JSONArray();
            for (JSONObject r : page(records(st, c.user(), c.integer("rlx", 1)), c.integer("pages", 0), c.integer("size", 10))) {
                out.put(r);
            }
            return out;
        });
        s.on("weightAdd", c -> st.insert("health_records", record(c, c.user(), 1)));
        s.on("bloodAdd", c -> st.insert("health_records", record(c, c.user(), c.integer("sjd", 0))));
        s.on("sugnbAdd", c -> st.insert("health_records", record(c, c.user(), 9)));
        s.on("rewRite", c -> {
            JSONObject row = ownRecord(st, c);
            int type = c.integer("rlx", 0);
            if (kind(type) != kind(row.getInt("type_id"))) {
                throw ApiError.refuse("记录类型不符");
            }
            JSONObject values = record(c, c.user(), type);
            for (String key : new String[]{"type_id", "value", "min_press", "max_press", "ntime"}) {
                row.put(key, values.get(key));
            }
            return row;
        });
        s.on("dataDelete", c -> {
            st.delete("health_records", ownRecord(st, c).getInt("id"));
            return null;
        });
    }

    /** The user's family (the one relation of every area): its owner first, then the owner's members in the order they were added. */
    static List<JSONObject> family(BackendState st, JSONObject user) throws JSONException {
        JSONObject owner = user.optInt("pid") == 0 ? user : st.find("users", "id", user.getInt("pid"));
        List<JSONObject> out = new ArrayList<>();
        out.add(owner == null ? user : owner);
        JSONArray links = st.table("families");
        for (int i = 0; owner != null && i < links.length(); i++) {
            if (links.getJSONObject(i).optInt("user_id") == owner.getInt("id")) {
                JSONObject member = st.find("users", "id", links.getJSONObject(i).optInt("member_id"));
                if (member != null) {
                    out.add(member);
                }
            }
        }
        return out;
    }

    /** A user of the caller's family (the caller included) by id, else refused. */
    private static JSONObject familyMember(BackendState st, JSONObject user, String id) throws JSONException, ApiError {
        for (JSONObject u : family(st, user)) {
            if (String.valueOf(u.getInt("id")).equals(id)) {
                return u;
            }
        }
        throw ApiError.refuse("未找到该家人");
    }

    /**
     * The "member" part the family screens read: sex "1" male / "2" female, age, sign status (never
     * signed, 0, counts as 未签约, 1), relation and the signed team's name (table "family_teams").
     */
    private static JSONObject memberJson(BackendState st, JSONObject u) throws JSONException {
        JSONObject m = u.optJSONObject("member");
        m = m == null ? new JSONObject() : m;
        JSONObject out = new JSONObject().put("sex", m.optString("sex"))
                .put("age", m.optString("age", "0")).put("sign_status", Math.max(1, m.optInt("sign_status")));
        JSONObject link = st.find("families", "member_id", u.getInt("id"));
        JSONObject role = link == null ? null : st.find("family_roles", "id", link.optInt("role_id"));
        if (role != null) {
            out.put("role_name", new JSONObject().put("d_name", role.optString("d_name")));
        }
        JSONObject sign = m.optJSONObject("sign");
        JSONObject team = sign == null ? null : st.find("family_teams", "id", sign.optInt("expert_id"));
        if (team != null) {
            out.put("sign", new JSONObject().put("expert", new JSONObject().put("name", team.optString("name"))));
        }
        return out;
    }

    /** Ends a member's link to its owner. */
    private static void unlink(BackendState st, JSONObject member) throws JSONException {
        JSONObject link = st.find("families", "member_id", member.getInt("id"));
        if (link != null) {
            st.delete("families", link.getInt("id"));
        }
        member.put("pid", 0);
    }

    /** The user's check reports, newest first. */
    private static List<JSONObject> reports(BackendState st, JSONObject user) throws JSONException {
        List<JSONObject> out = owned(st, "physical_reports", user);
        out.sort((a, b) -> Long.compare(b.optLong("tj_create_time"), a.optLong("tj_create_time")));
        return out;
    }

    private static String communityTitle(BackendState st, JSONObject report) throws JSONException {
        JSONObject community = st.find("communities", "id", report.optInt("community_id"));
        return community == null ? "" : community.optString("title");
    }

    /** The user's records of one kind (rlx: 1 weight, 2 blood sugar, 3 blood pressure), newest first. */
    private static List<JSONObject> records(BackendState st, JSONObject user, int kind) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : owned(st, "health_records", user)) {
            if (kind(r.getInt("type_id")) == kind) {
                out.add(r);
            }
        }
        out.sort((a, b) -> a.optLong("ntime") != b.optLong("ntime") ? Long.compare(b.optLong("ntime"), a.optLong("ntime"))
                : Integer.compare(b.optInt("id"), a.optInt("id")));
        return out;
    }

    private static List<JSONObject> owned(BackendState st, String table, JSONObject user) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        JSONArray rows = st.table(table);
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).optInt("user_id") == user.getInt("id")) {
                out.add(rows.getJSONObject(i));
            }
        }
        return out;
    }

    /** One page (index from 0) of the rows. */
    private static List<JSONObject> page(List<JSONObject> rows, int index, int size) {
        int from = Math.max(0, index) * Math.max(1, size);
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + Math.max(1, size)));
    }

    /** The caller's record named by rid, else refused. */
    private static JSONObject ownRecord(BackendState st, ApiCall c) throws Exception {
        JSONObject row = st.require("health_records", c.str("rid"), "未找到该记录");
        if (row.optInt("user_id") != c.user().getInt("id")) {
            throw ApiError.refuse("未找到该记录");
        }
        return row;
    }

    /** A record of the type from the request's values, checked as a measurement must be. */
    private static JSONObject record(ApiCall c, JSONObject user, int type) throws ApiError, JSONException {
        JSONObject row = new JSONObject().put("user_id", user.getInt("id")).put("type_id", type)
                .put("min_press", 0).put("max_press", 0).put("ntime", (long) number(c, "cstime", 1, 9999999999d, "请选择日期"));
        if (type == 1) {
            number(c, "weight", 0.11, 500, "请填写正确的体重");
            row.put("value", c.str("weight"));
        } else if (kind(type) == 2) {
            number(c, "xtz", 0.01, 50, "请填写正确的血糖值");
            row.put("value", c.str("xtz"));
        } else if (type == 9) {
            int high = (int) number(c, "ssy", 40, 300, "请填写正确的收缩压");
            int low = (int) number(c, "szy", 20, 200, "请填写正确的舒张压");
            if (high <= low) {
                throw ApiError.refuse("收缩压应高于舒张压");
            }
            row.put("max_press", high).put("min_press", low)
                    .put("value", String.valueOf((int) number(c, "xinl", 20, 250, "请填写正确的心率")));
        } else {
            throw ApiError.refuse("请选择测量时段");
        }
        return row;
    }

    /** 1 weight, 2 blood sugar (types 2-8), 3 blood pressure (type 9), 0 none. */
    private static int kind(int type) {
        return type == 1 ? 1 : type >= 2 && type <= 8 ? 2 : type == 9 ? 3 : 0;
    }

    /** A number parameter within [min, max]; whole numbers only where min is 1 or more. */
    private static double number(ApiCall c, String key, double min, double max, String wrong) throws ApiError {
        double v;
        try {
            v = Double.parseDouble(c.str(key));
        } catch (NumberFormatException e) {
            throw ApiError.refuse(wrong);
        }
        if (v < min || v > max || min >= 1 && v != Math.floor(v)) {
            throw ApiError.refuse(wrong);
        }
        return v;
    }
}
