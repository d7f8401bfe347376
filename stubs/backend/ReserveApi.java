/*
 * Part of the backend stand-in (see BackendServer): outpatient, physical-check and follow-up
 * bookings, and the user's own bookings and follow-ups. Duty days and the seeded bookings give
 * their day relative to today ("day": -1 is yesterday), so every run has future slots and past ones.
 * A booking's own status moves on with the clock: one still booked (1 or 2) whose half-day is over
 * counts as expired (5).
 */
package backend;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ReserveApi {
    private static final String AM = "上午 (09:00-12:00)";
    private static final String PM = "下午 (14:00-18:00)";
    private static final SecureRandom RANDOM = new SecureRandom();

    private ReserveApi() {
    }

    static void register(BackendServer s) {
        BackendState st = s.state;
        try {
            datesFromDays(st.table("appointments"));
            datesFromDays(st.table("follows"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }

        // ------------------------------------------------------------------ outpatient booking
        s.on("getcommuninfos", c -> {
            JSONObject user = c.userOrNull();
            JSONArray family = new JSONArray();
            for (JSONObject m : user == null ? new ArrayList<JSONObject>() : FamilyApi.family(st, user)) {
                family.put(new JSONObject().put("id", m.getInt("id")).put("name", m.optString("name")).put("phone", m.optString("phone")));
            }
            JSONArray infos = new JSONArray();
            for (JSONObject h : st.rows("hospitals")) {
                JSONArray depts = new JSONArray();
                for (JSONObject d : st.rows("departments")) {
                    for (JSONObject duty : st.rows("duties")) {
                        if (duty.getInt("dept_id") == d.getInt("id") && hospitalOf(st, duty) == h.getInt("id")) {
                            depts.put(new JSONObject().put("dept", d));
                            break;
                        }
                    }
                }
                infos.put(new JSONObject().put("org", new JSONObject().put("id", h.getInt("id")).put("title", h.optString("title")))
                        .put("depts", depts));
            }
            return new JSONObject().put("faminfos", family).put("infos", infos);
        });
        s.on("getappontinfo", c -> {
            long day;
            try {
                day = LocalDate.parse(c.str("visitdate")).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            } catch (DateTimeParseException e) {
                throw ApiError.refuse("参数格式错误: visitdate");
            }
            int mark = mark(c.str("mark"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject duty : st.rows("duties")) {
                if (hospitalOf(st, duty) == c.integer("community_id", 0) && duty.getInt("dept_id") == c.integer("dept_id", 0)
                        && dutyDay(duty) == day && !past(day, mark) && free(st, duty, mark) > 0) {
                    out.add(doctorJson(st, st.find("doctors", "id", duty.getInt("doctor_id"))));
                }
            }
            return page(out, c.integer("pages", 0), c.integer("size", 10));
        });
        s.on("postsigninfo", c -> {
            JSONObject user = c.user();
            JSONObject member = member(st, user, c.str("for_member_id"));
            JSONObject doctor = st.require("doctors", c.str("user_id"), "未找到该医生");
            if (!doctor.optBoolean("is_appointment")) {
                throw ApiError.refuse("当前医生不可预约门诊");
            }
            String phone = phone(c);
            long day = dayOf(seconds(c, "visitdate"));
            int mark = mark(c.str("mark"));
            JSONObject duty = null;
            for (JSONObject d : st.rows("duties")) {
                if (d.getInt("doctor_id") == doctor.getInt("id") && dutyDay(d) == day && d.optInt(mark == 1 ? "am" : "pm") == 1) {
                    duty = d;
                }
            }
            if (duty == null) {
                throw ApiError.refuse("该医生此时段不出诊，请重新选择");
            }
            if (doctor.optInt("hospital_id") != c.integer("community_id", 0) || duty.getInt("dept_id") != c.integer("dept_id", 0)) {
                throw ApiError.refuse("所选医院或科室与医生不符");
            }
            if (past(day, mark)) {
                throw ApiError.refuse("该时段已过，请重新选择预约时间");
            }
            if (taken(st, "appointments", member, day, mark, 1)) {
                throw ApiError.refuse("该就诊人此时段已有预约，请勿重复预约");
            }
            if (free(st, duty, mark) <= 0) {
                throw ApiError.refuse("该时段号源已约满，请选择其他时间");
            }
            book(st, user, member, 1, day, mark, phone, new JSONObject().put("doctor_id", doctor.getInt("id"))
                    .put("community_id", doctor.optInt("hospital_id")).put("dept_id", duty.getInt("dept_id")));
            return null;
        });

        // ------------------------------------------------------------------ physical-check booking
        s.on("gethospitalinfo", c -> {
            JSONObject member = member(st, c.user(), c.str("userId"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject h : st.rows("hospitals")) {
                if (st.find("check_projects", "hospital_id", h.getInt("id")) == null) {
                    continue;
                }
                JSONObject pack = signPackage(st, member, h.getInt("id"));
                out.add(new JSONObject().put("id", h.getInt("id")).put("title", h.optString("title")).put("addr", h.optString("addr"))
                        .put("istop", pack == null ? "0" : "1").put("signid", pack == null ? 0 : pack.getInt("id"))
                        .put("community", new JSONObject().put("longitude", h.opt("longitude")).put("latitude", h.opt("latitude"))));
            }
            return page(out, c.integer("page", 1) - 1, c.integer("size", 10));
        });
        s.on("getmedproject", c -> {
            JSONObject h = st.require("hospitals", c.str("communityid"), "未找到该医院");
            JSONObject data = new JSONObject();
            if ("1".equals(c.opt("istop", "0"))) {
                JSONObject pack = st.find("sign_packages", "id", c.str("signid"));
                if (pack == null || pack.getInt("hospital_id") != h.getInt("id")) {
                    throw ApiError.refuse("未找到签约套餐");
                }
                data.put("package", new JSONObject().put("packages", pack.getJSONArray("packages"))
                        .put("package", new JSONObject().put("name", pack.optString("name")).put("price", pack.optString("price"))));
            }
            JSONArray projects = new JSONArray();
            for (JSONObject p : st.rows("check_projects")) {
                if (p.getInt("hospital_id") == h.getInt("id")) {
                    projects.put(p);
                }
            }
            return data.put("projects", projects);
        });
        s.on("postsignmedical", c -> {
            JSONObject user = c.user();
            JSONObject member = member(st, user, c.str("for_member_id"));
            JSONObject h = st.require("hospitals", c.str("hospital_id"), "未找到该医院");
            String phone = phone(c);
            long day = dayOf(seconds(c, "visitdate"));
            int mark = mark(c.str("mark"));
            String pack = c.str("medic_pack");
            if ("签约套餐".equals(pack) ? signPackage(st, member, h.getInt("id")) == null : !"普通套餐".equals(pack)) {
                throw ApiError.refuse("未在该医院签约，不能预约签约套餐");
            }
            if (past(day, mark)) {
                throw ApiError.refuse("该时段已过，请重新选择体检时间");
            }
            if (taken(st, "appointments", member, day, mark, 2)) {
                throw ApiError.refuse("该体检人此时段已有体检预约，请勿重复预约");
            }
            book(st, user, member, 2, day, mark, phone, new JSONObject().put("community_id", h.getInt("id")).put("medic_pack", pack));
            return null;
        });

        // ------------------------------------------------------------------ follow-up booking
        s.on("subscribefollow", c -> {
            JSONObject member = member(st, c.user(), c.str("id"));
            JSONObject info = info(member);
            JSONObject data = new JSONObject().put("id", member.getInt("id")).put("phone", member.optString("phone"))
                    .put("community_id", member.optInt("community_id")).put("address", info.optString("address"))
                    .put("sign_status", info.optInt("sign_status", 1))
                    .put("appointment_type", signed(member) && acceptsFollow(st, member) ? 1 : 0);
            if (teamOf(member) > 0) {
                data.put("expert_id", teamOf(member));
            }
            return data;
        });
        s.on("addsubscribefollow", c -> {
            JSONObject user = c.user();
            JSONObject member = member(st, user, c.str("for_member_id"));
            if (!signed(member)) {
                throw ApiError.refuse("请先签约家庭医生，再预约随访");
            }
            if (!acceptsFollow(st, member)) {
                throw ApiError.refuse("您的家庭医生团队暂不接受随访预约");
            }
            String address = c.str("address");
            String phone = phone(c);
            long day = dayOf(seconds(c, "scheduling_id"));
            int mark = mark(c.str("scheduling_date"));
            if (past(day, mark)) {
                throw ApiError.refuse("该时段已过，请重新选择随访时间");
            }
            if (taken(st, "follows", member, day, mark, -1)) {
                throw ApiError.refuse("该时段已有随访预约，请勿重复提交");
            }
            st.insert("follows", new JSONObject().put("user_id", user.getInt("id")).put("for_member_id", member.getInt("id"))
                    .put("team_id", teamOf(member)).put("community_id", c.integer("community_id", member.optInt("community_id")))
                    .put("address", address).put("phone", phone).put("comment", c.opt("comment", ""))
                    .put("scheduling_id", day).put("scheduling_date", mark == 1 ? AM : PM)
                    .put("status", 1).put("create_at", now()).put("child", new JSONArray()));
            return null;
        });

        // ------------------------------------------------------------------ my bookings
        s.on("getmyappointcount", c -> counts(st, "appointments", c.user(), 2));
        s.on("getmyappoint", c -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : owned(st, "appointments", c.user())) {
                if (status(a) == c.integer("status", 2)) {
                    JSONObject m = st.find("users", "id", a.optInt("for_member_id"));
                    out.add(new JSONObject().put("id", a.getInt("id")).put("scheduling_id", a.optLong("scheduling_id"))
                            .put("scheduling_date", a.optString("scheduling_date")).put("appointcode", a.optString("appointcode"))
                            .put("fenshu", a.optInt("fenshu")).put("type_id", a.optInt("type_id")).put("create_at", a.optLong("create_at"))
                            .put("forusers", person(m, "new_age", "usermember")));
                }
            }
            return page(out, c.integer("pages", 0), c.integer("size", 10));
        });
        s.on("detailMyhas", c -> {
            JSONObject a = mine(st, "appointments", c.user(), c.str("rid"), "未找到该预约信息");
            JSONObject out = new JSONObject(a.toString()).put("status", status(a)).put("user_id", a.optInt("doctor_id"));
            JSONObject h = st.find("hospitals", "id", a.optInt("community_id"));
            if (h != null) {
                out.put("orgians", new JSONObject().put("id", h.getInt("id")).put("title", h.optString("title")));
            }
            JSONObject doctor = st.find("doctors", "id", a.optInt("doctor_id"));
            if (doctor != null) {
                out.put("aipuserdoc", new JSONObject().put("name", doctor.optString("name")).put("community_id", doctor.optInt("hospital_id")));
            }
            JSONObject dept = st.find("departments", "id", a.optInt("dept_id"));
            if (dept != null) {
                out.put("dict_dict", dept);
            }
            if (a.optInt("fenshu") > 0) {
                out.put("rela_pja", new JSONObject().put("pj_fenshu", a.optInt("fenshu")));
            }
            return out.put("meminfo", person(st.find("users", "id", a.optInt("for_member_id")), "old", "member"));
        });
        s.on("delmyappoint", c -> {
            JSONObject a = mine(st, "appointments", c.user(), c.str("id"), "未找到该预约信息");
            if (status(a) == 3 || status(a) == 4) {
                throw ApiError.refuse("已就诊的预约不能删除");
            }
            st.delete("appointments", a.getInt("id"));
            return null;
        });
        s.on("evaluationappoint", c -> {
            JSONObject a = mine(st, "appointments", c.user(), c.str("relationid"), "未找到该预约信息");
            if (a.optInt("type_id") != c.integer("type", 0)) {
                throw ApiError.refuse("预约类型不符");
            }
            if (status(a) != 3 && status(a) != 4) {
                throw ApiError.refuse("就诊后才能评分");
            }
            if (a.optInt("fenshu") > 0) {
                throw ApiError.refuse("您已评价过该预约");
            }
            a.put("fenshu", score(c));
            return null;
        });

        // ------------------------------------------------------------------ my follow-ups
        s.on("myfollowstatistical", c -> counts(st, "follows", c.user(), 1));
        s.on("myfollowlist", c -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : owned(st, "follows", c.user())) {
                if (status(f) == c.integer("type", 1)) {
                    JSONObject p = person(st.find("users", "id", f.optInt("for_member_id")), "age", "member");
                    out.add(new JSONObject().put("id", f.getInt("id")).put("scheduling_id", f.optLong("scheduling_id"))
                            .put("scheduling_date", f.optString("scheduling_date")).put("create_at", f.optLong("create_at"))
                            .put("address", f.optString("address")).put("status", status(f)).put("name", p.optString("name"))
                            .put("sex", p.getJSONObject("member").optString("sex")).put("age", p.optInt("age"))
                            .put("pj_fenshu", f.optInt("score")).put("head_icon_tx", p.optString("head_icon_url")));
                }
            }
            return page(out, c.integer("pages", 0), c.integer("size", 10));
        });
        s.on("myfollowdetails", c -> {
            JSONObject f = mine(st, "follows", c.user(), c.str("id"), "未找到该随访信息");
            JSONObject m = st.find("users", "id", f.optInt("for_member_id"));
            JSONObject p = person(m, "age", "member");
            JSONObject team = st.find("family_teams", "id", f.optInt("team_id"));
            JSONObject list = new JSONObject(f.toString()).put("status", status(f)).put("name", p.optString("name"))
                    .put("sex", p.getJSONObject("member").optString("sex")).put("age", p.optInt("age"))
                    .put("head_icon_url", p.optString("head_icon_url"))
                    .put("pd_pd", m != null && signed(m) && teamOf(m) == f.optInt("team_id") ? 1 : 0)
                    .put("family_id", f.optInt("team_id")).put("family_name", team == null ? "" : team.optString("name"));
            list.remove("child");
            JSONArray doctors = new JSONArray();
            for (String id : f.optString("member_ids").split(",")) {
                JSONObject d = st.find("doctors", "id", id);
                if (d != null) {
                    doctors.put(new JSONObject().put("name", d.optString("name")));
                }
            }
            JSONArray child = f.optJSONArray("child");
            return new JSONObject().put("list", list).put("child", child == null ? new JSONArray() : child).put("sdfs", doctors);
        });
        s.on("myfollowfenshu", c -> {
            JSONObject f = mine(st, "follows", c.user(), c.str("id"), "未找到该随访信息");
            if (status(f) != 4) {
                throw ApiError.refuse("随访完成后才能评分");
            }
            if (!f.optString("member_ids").equals(c.opt("ids", ""))) {
                throw ApiError.refuse("随访医生不符");
            }
            if (f.optInt("score") > 0) {
                throw ApiError.refuse("您已评价过该随访");
            }
            f.put("score", score(c));
            return null;
        });
        s.on("myfollowdel", c -> {
            JSONObject f = mine(st, "follows", c.user(), c.str("id"), "未找到该随访信息");
            if (status(f) != 5 || f.optInt("del_status") == 2) {
                throw ApiError.refuse("该随访记录不能删除");
            }
            st.delete("follows", f.getInt("id"));
            return null;
        });
    }

    /**
     * The doctor's duty days as the doctor's details carry them (visit_time, for getDoctorInfoById):
     * a half-day is "1" while the doctor sits and places are left.
     */
    static JSONArray visitTime(BackendState st, int doctorId) throws JSONException, ApiError {
        JSONArray out = new JSONArray();
        for (JSONObject duty : st.rows("duties")) {
            if (duty.getInt("doctor_id") == doctorId) {
                out.put(new JSONObject().put("unix_timestamp", dutyDay(duty))
                        .put("am", free(st, duty, 1) > 0 ? "1" : "0").put("pm", free(st, duty, 2) > 0 ? "1" : "0"));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------------- rows and people


    /** The user's rows of a bookings table (user_id is who booked), newest first. */
    private static List<JSONObject> owned(BackendState st, String table, JSONObject user) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : st.rows(table)) {
            if (row.optInt("user_id") == user.getInt("id")) {
                out.add(0, row);
            }
        }
        return out;
    }

    private static JSONObject mine(BackendState st, String table, JSONObject user, String id, String missing)
            throws JSONException, ApiError {
        JSONObject row = st.find(table, "id", id);
        if (row == null || row.optInt("user_id") != user.getInt("id")) {
            throw ApiError.refuse(missing);
        }
        return row;
    }

    /** The person a booking is for: the user or one of the user's family. */
    private static JSONObject member(BackendState st, JSONObject user, String id) throws JSONException, ApiError {
        for (JSONObject m : FamilyApi.family(st, user)) {
            if (String.valueOf(m.getInt("id")).equals(id)) {
                return m;
            }
        }
        throw ApiError.refuse("未找到该家庭成员");
    }

    private static JSONObject info(JSONObject user) {
        JSONObject info = user.optJSONObject("member");
        return info == null ? new JSONObject() : info;
    }

    /** A person as the lists read them; sex "1" is male, "2" female, as stored. */
    private static JSONObject person(JSONObject user, String ageKey, String memberKey) throws JSONException {
        JSONObject info = user == null ? new JSONObject() : info(user);
        int age;
        try {
            age = Integer.parseInt(info.optString("age", "0"));
        } catch (NumberFormatException e) {
            age = 0;
        }
        return new JSONObject().put("name", user == null ? "" : user.optString("name"))
                .put("head_icon_url", user == null ? "" : user.optString("head_icon_url")).put(ageKey, age)
                .put(memberKey, new JSONObject().put("sex", info.optString("sex")));
    }

    /** Signed to a family doctor team: signed, asking to end it, or asking to move. */
    private static boolean signed(JSONObject user) {
        return Arrays.asList(3, 4, 6).contains(info(user).optInt("sign_status"));
    }

    private static int teamOf(JSONObject user) {
        JSONObject sign = info(user).optJSONObject("sign");
        return sign == null ? 0 : sign.optInt("expert_id");
    }

    private static boolean acceptsFollow(BackendState st, JSONObject user) throws JSONException {
        JSONObject team = st.find("follow_teams", "team_id", teamOf(user));
        return team != null && team.optInt("appointment_type") == 1;
    }

    /** The sign package that a signed person has at the hospital of the person's community, or null. */
    private static JSONObject signPackage(BackendState st, JSONObject user, int hospitalId) throws JSONException {
        JSONObject h = st.find("hospitals", "id", hospitalId);
        if (!signed(user) || h == null || h.optInt("community_id") != user.optInt("community_id")) {
            return null;
        }
        return st.find("sign_packages", "hospital_id", hospitalId);
    }

    private static JSONObject doctorJson(BackendState st, JSONObject doctor) throws JSONException {
        JSONObject h = st.find("hospitals", "id", doctor.optInt("hospital_id"));
        int sum = 0;
        int n = 0;
        for (JSONObject a : st.rows("appointments")) {
            if (a.optInt("doctor_id") == doctor.getInt("id") && a.optInt("fenshu") > 0) {
                sum += a.optInt("fenshu");
                n++;
            }
        }
        JSONObject user = new JSONObject().put("good_at", doctor.optString("good_at"))
                .put("dtypes", new JSONObject().put("d_name", doctor.optString("job_title")));
        return new JSONObject().put("starleravel", n == 0 ? 0 : Math.round((float) sum / n))
                .put("privideset", DoctorApi.online(doctor))
                .put("userinfo", new JSONObject().put("id", doctor.getInt("id")).put("name", doctor.optString("name"))
                        .put("com_name", h == null ? "" : h.optString("title")).put("head_icon_url", doctor.optString("head_icon_url"))
                        .put("user", user));
    }

    // ---------------------------------------------------------------------- bookings and slots

    private static void book(BackendState st, JSONObject user, JSONObject member, int type, long day, int mark, String phone,
                             JSONObject row) throws JSONException {
        st.insert("appointments", row.put("user_id", user.getInt("id")).put("for_member_id", member.getInt("id"))
                .put("type_id", type).put("status", 2).put("scheduling_id", day).put("scheduling_date", mark == 1 ? AM : PM)
                .put("phone", phone).put("appointcode", String.format("%06d", RANDOM.nextInt(1000000)))
                .put("fenshu", 0).put("create_at", now()));
    }

    /** Whether the person already has a live booking (of the type, -1 any) in that half-day. */
    private static boolean taken(BackendState st, String table, JSONObject member, long day, int mark, int type)
            throws JSONException, ApiError {
        for (JSONObject row : st.rows(table)) {
            if (row.optInt("for_member_id") == member.getInt("id") && row.optLong("scheduling_id") == day
                    && mark(row.optString("scheduling_date")) == mark && status(row) <= 2
                    && (type < 0 || row.optInt("type_id") == type)) {
                return true;
            }
        }
        return false;
    }

    /** Places left in the duty's half-day (0 when the doctor does not sit then or takes no bookings). */
    private static int free(BackendState st, JSONObject duty, int mark) throws JSONException, ApiError {
        JSONObject doctor = st.find("doctors", "id", duty.getInt("doctor_id"));
        if (duty.optInt(mark == 1 ? "am" : "pm") != 1 || doctor == null || !doctor.optBoolean("is_appointment")) {
            return 0;
        }
        int left = duty.optInt("quota");
        for (JSONObject a : st.rows("appointments")) {
            if (a.optInt("doctor_id") == duty.getInt("doctor_id") && a.optLong("scheduling_id") == dutyDay(duty)
                    && mark(a.optString("scheduling_date")) == mark) {
                left--;
            }
        }
        return left;
    }

    private static int hospitalOf(BackendState st, JSONObject duty) throws JSONException {
        JSONObject doctor = st.find("doctors", "id", duty.getInt("doctor_id"));
        return doctor == null ? 0 : doctor.optInt("hospital_id");
    }

    /** The status the booking shows now: one still booked whose half-day is over has expired. */
    private static int status(JSONObject row) throws ApiError {
        int status = row.optInt("status");
        return status <= 2 && past(row.optLong("scheduling_id"), mark(row.optString("scheduling_date"))) ? 5 : status;
    }

    /** [{status, count}] of the user's rows for each status from the first to 5. */
    private static JSONArray counts(BackendState st, String table, JSONObject user, int first) throws JSONException, ApiError {
        int[] n = new int[6];
        for (JSONObject row : owned(st, table, user)) {
            n[status(row)]++;
        }
        JSONArray out = new JSONArray();
        for (int status = first; status <= 5; status++) {
            out.put(new JSONObject().put("status", status).put("count", n[status]));
        }
        return out;
    }

    private static JSONArray page(List<JSONObject> rows, int page, int size) {
        JSONArray out = new JSONArray();
        for (int i = Math.max(page, 0) * size; i < rows.size() && i < (Math.max(page, 0) + 1) * size; i++) {
            out.put(rows.get(i));
        }
        return out;
    }

    // ---------------------------------------------------------------------- days and half-days

    /** 1 for the morning, 2 for the afternoon: the code (getappontinfo) or the label the app shows. */
    private static int mark(String s) throws ApiError {
        if ("1".equals(s) || s.startsWith("上午")) {
            return 1;
        }
        if ("2".equals(s) || s.startsWith("下午")) {
            return 2;
        }
        throw ApiError.refuse("请选择正确的时间段");
    }

    private static String phone(ApiCall c) throws ApiError {
        String phone = c.str("phone");
        if (!phone.matches("1\\d{10}")) {
            throw ApiError.refuse("手机号格式错误");
        }
        return phone;
    }

    private static int score(ApiCall c) throws ApiError {
        int score = c.integer("fenshu", 0);
        if (score < 1 || score > 5) {
            throw ApiError.refuse("评分须为1到5分");
        }
        return score;
    }

    private static long seconds(ApiCall c, String key) throws ApiError {
        try {
            return Long.parseLong(c.str(key));
        } catch (NumberFormatException e) {
            throw ApiError.refuse("参数格式错误: " + key);
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The start of the day (in seconds) that holds the moment. */
    private static long dayOf(long seconds) {
        ZoneId zone = ZoneId.systemDefault();
        return Instant.ofEpochSecond(seconds).atZone(zone).toLocalDate().atStartOfDay(zone).toEpochSecond();
    }

    private static long dutyDay(JSONObject duty) throws JSONException {
        return LocalDate.now().plusDays(duty.getInt("day")).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** Whether the half-day is over: mornings end at 12:00, afternoons at 18:00. */
    private static boolean past(long day, int mark) {
        return now() > day + (mark == 1 ? 12 : 18) * 3600L;
    }

    /** Seeded bookings carry "day" (relative to today): they get their date, and were made three days before. */
    private static void datesFromDays(JSONArray rows) throws JSONException {
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (row.has("day")) {
                long day = LocalDate.now().plusDays(row.getInt("day")).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
                row.put("scheduling_id", day).put("create_at", day - 3 * 86400L + 9 * 3600L);
                row.remove("day");
            }
        }
    }
}
