/*
 * Part of the backend stand-in (see BackendServer): consults, chat, messages.
 *
 * A consult row keeps the user who asked (user_id), the family member it is for (for_member_id),
 * the doctor (doctor_id) and is_phone 1 (image-text) or 2 (phone). Its status: 5 not started,
 * 1 in progress, 2 ended, 3 ended with the doctor's feedback, 4 refused; is_confirm 1 once the
 * doctor has taken it, is_read 2 while a reply of the doctor is unread. The doctor's side (taking,
 * replying, feedback) has no app here: seeded rows stand for it. Chat history rows are those the
 * IM service posts back (imCallback); system messages are "messages" rows (is_read 0 unread, 1 read).
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ConsultApi {
    /** 每页聊天记录条数 */
    private static final int HISTORY_PAGE = 20;
    private static final int MAX_PHOTOS = 3;

    private ConsultApi() {
    }

    static void register(BackendServer s) {
        BackendState st = s.state;
        // 咨询人（本人及家人）和科室
        s.on("userCon", c -> {
            JSONObject user = c.user();
            JSONObject member = memberJson(user);
            JSONArray child = new JSONArray();
            for (JSONObject u : FamilyApi.family(st, user)) {
                if (u != user) {
                    child.put(memberJson(u));
                }
            }
            member.put("child", child);
            return new JSONObject().put("member", member).put("keshi", st.table("departments"));
        });
        // 推荐医生：该科室的医生，再加上全科医生（全科接诊各科常见病）
        s.on("introDoctor", c -> {
            c.user();
            JSONObject dept = st.require("departments", c.str("kid"), "科室不存在");
            List<JSONObject> found = new ArrayList<>();
            for (String name : new String[]{dept.getString("d_name"), "全科"}) {
                for (JSONObject d : st.rows("doctors")) {
                    if (name.equals(d.optString("department")) && !found.contains(d)) {
                        found.add(d);
                    }
                }
            }
            JSONArray out = new JSONArray();
            int size = Math.max(1, c.integer("size", 10));
            for (int i = c.integer("pages", 0) * size; i < found.size() && out.length() < size; i++) {
                out.put(doctorJson(st, found.get(i)));
            }
            return out;
        });
        // 与该医生未结束的图文咨询
        s.on("checkIsExistText", c -> {
            JSONObject user = c.user();
            JSONArray out = new JSONArray();
            for (JSONObject row : st.rows("consults")) {
                if (row.optInt("user_id") == user.getInt("id") && c.arg(0).equals(row.optString("doctor_id"))
                        && row.optInt("is_phone") == 1 && isOpen(row)) {
                    out.put(new JSONObject().put("id", row.getInt("id")));
                }
            }
            return out;
        });
        s.on("userConCreate", c -> {
            JSONObject user = c.user();
            int type = c.integer("is_phone", 0);
            if (type != 1 && type != 2) {
                throw ApiError.refuse("咨询类型错误");
            }
            JSONObject doctor = st.require("doctors", c.str("user_id"), "医生不存在");
            st.require("departments", c.str("dept_id"), "科室不存在");
            String describe = c.str("illness_describe");
            JSONObject member = st.find("users", "id", c.str("for_member_id"));
            if (member == null || !FamilyApi.family(st, user).contains(member)) {
                throw ApiError.refuse("咨询人不存在");
            }
            String phone = "";
            if (type == 2) {
                phone = c.str("phone");
                if (!phone.matches("^1[3-9][0-9]{9}$")) {
                    throw ApiError.refuse("请输入正确格式手机号");
                }
            }
            List<byte[]> photos = new ArrayList<>();
            for (String key : c.files.keySet()) {
                if (key.startsWith("photos[]")) {
                    photos.add(c.files.get(key));
                }
            }
            if (photos.size() > MAX_PHOTOS) {
                throw ApiError.refuse("最多上传" + MAX_PHOTOS + "张照片");
            }
            for (JSONObject row : st.rows("consults")) {
                if (type == 1 && row.optInt("user_id") == user.getInt("id") && row.optInt("doctor_id") == doctor.getInt("id")
                        && row.optInt("is_phone") == 1 && isOpen(row)) {
                    throw ApiError.refuse("您与该医生已有进行中的图文咨询");
                }
            }
            JSONObject row = st.insert("consults", new JSONObject()
                    .put("user_id", user.getInt("id")).put("for_member_id", member.getInt("id"))
                    .put("doctor_id", doctor.getInt("id")).put("is_phone", type).put("dept_id", c.integer("dept_id", 0))
                    .put("phone", phone).put("illness_describe", describe)
                    .put("status", 5).put("is_confirm", 0).put("score", 0).put("is_read", 1)
                    .put("create_at", now()).put("reply_at", 0).put("remarks", "").put("result_message", "")
                    .put("is_weight", 0).put("is_surge", 0).put("is_push", 0));
            JSONArray paths = new JSONArray();
            for (byte[] photo : photos) {
                paths.put(s.address() + st.upload("consult_" + row.getInt("id") + "_" + (paths.length() + 1) + ".jpg", photo));
            }
            row.put("photos", paths);
            return new JSONObject().put("id", row.getInt("id"));
        });
        s.on("userConsuLst", c -> {
            JSONObject user = c.user();
            List<String> states = Arrays.asList(c.str("status").split(","));
            int type = c.integer("is_phone", 0);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject row : st.rows("consults")) {
                if (row.optInt("user_id") == user.getInt("id") && states.contains(row.optString("status"))
                        && (type == 0 || row.optInt("is_phone") == type)) {
                    found.add(row);
                }
            }
            found.sort((a, b) -> Long.compare(b.optLong("create_at"), a.optLong("create_at")));
            return page(found, c.integer("page", 1) - 1, c.integer("size", 10), row -> consultJson(st, row));
        });
        // 打开咨询即读过医生的回复
        s.on("userConsuDetail", c -> {
            JSONObject row = owned(st, c, c.arg(0));
            row.put("is_read", 1);
            return consultJson(st, row);
        });
        s.on("delRecord", c -> {
            JSONObject row = owned(st, c, c.arg(0));
            if (isOpen(row)) {
                throw ApiError.refuse("咨询未结束，不能删除");
            }
            st.delete("consults", row.getInt("id"));
            JSONArray history = st.table("chat_history");
            for (int i = history.length() - 1; i >= 0; i--) {
                if (history.getJSONObject(i).optInt("consult_id") == row.getInt("id")) {
                    history.remove(i);
                }
            }
            return null;
        });
        // 评分：只在医生接诊后、只评一次；进行中的咨询评分后即结束（结束咨询的消息只经过IM）
        s.on("scoreDoctor", c -> {
            JSONObject row = owned(st, c, c.str("id"));
            int score = c.integer("score", 0);
            if (score < 1 || score > 5) {
                throw ApiError.refuse("评分应为1到5分");
            }
            if (row.optInt("is_confirm") != 1 || row.optInt("status") == 4) {
                throw ApiError.refuse("请等待医生确认回复咨询后再进行评分");
            }
            if (row.optInt("score") > 0) {
                throw ApiError.refuse("您已评过分了");
            }
            row.put("score", score);
            if (row.optInt("status") == 1) {
                row.put("status", 2);
            }
            return null;
        });
        s.on("historyChatList", c -> {
            JSONObject consult = owned(st, c, c.arg(0));
            if (!c.arg(1).matches("\\d+")) {
                throw ApiError.refuse("参数格式错误: page");
            }
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject row : st.rows("chat_history")) {
                if (row.optInt("consult_id") == consult.getInt("id")) {
                    found.add(row);
                }
            }
            // 新的在前（同一秒的按存入的先后）
            found.sort(java.util.Comparator.<JSONObject>comparingLong(r -> r.optLong("ud_msg_time")).thenComparingInt(r -> r.optInt("id")).reversed());
            return page(found, Integer.parseInt(c.arg(1)) - 1, HISTORY_PAGE, row -> new JSONObject(row.toString()).put("ud_id", row.getInt("id")));
        });
        // IM 服务的消息回调：咨询（自定义数据的 id）里的文字、图片、语音存入聊天记录；只带自定义数据的通知（如结束）不存
        s.on("imCallback", c -> {
            JSONObject consult = st.find("consults", "id", new JSONObject(c.opt("Custom", "{}")).optInt("id"));
            int type = c.params.containsKey("Text") ? 1 : c.params.containsKey("Image") ? 2 : c.params.containsKey("Sound") ? 3 : 0;
            if (consult != null && type > 0) {
                st.insert("chat_history", new JSONObject().put("consult_id", consult.getInt("id"))
                        .put("ud_from_account", c.str("from")).put("msg_type", type)
                        .put("ud_msg_content", c.opt(type == 1 ? "Text" : "Image", "")).put("second", c.integer("Sound", 0))
                        .put("ud_msg_time", Long.parseLong(c.str("time"))));
            }
            return null;
        });
        s.on("myNews", c -> {
            JSONObject user = c.user();
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject row : st.rows("messages")) {
                if (row.optInt("user_id") == user.getInt("id")) {
                    found.add(row);
                }
            }
            found.sort((a, b) -> Long.compare(b.optLong("create_at"), a.optLong("create_at")));
            // 应用读 is_read：2 未读，1 已读
            JSONArray list = page(found, c.integer("pages", 1) - 1, c.integer("size", 10),
                    row -> new JSONObject(row.toString()).put("is_read", row.optInt("is_read") == 0 ? 2 : 1));
            return new JSONObject().put("list", list);
        });
        // 系统消息已读（rlx 1）或删除（rlx 2）；pd 1 表示还有未读
        s.on("readSystem", c -> {
            JSONObject user = c.user();
            JSONObject row = st.find("messages", "id", c.str("rid"));
            if (row == null || row.optInt("user_id") != user.getInt("id")) {
                throw ApiError.refuse("消息不存在");
            }
            switch (c.str("rlx")) {
                case "1":
                    row.put("is_read", 1);
                    break;
                case "2":
                    st.delete("messages", row.getInt("id"));
                    break;
                default:
                    throw ApiError.refuse("操作类型错误");
            }
            return new JSONObject().put("pd", AccountApi.unreadMessages(st, user) > 0 ? 1 : 2);
        });
    }

    private interface Shape {
        JSONObject of(JSONObject row) throws JSONException;
    }

    private static JSONArray page(List<JSONObject> rows, int index, int size, Shape shape) throws JSONException {
        JSONArray out = new JSONArray();
        size = Math.max(1, size);
        for (int i = Math.max(0, index) * size; i < rows.size() && out.length() < size; i++) {
            out.put(shape.of(rows.get(i)));
        }
        return out;
    }


    private static boolean isOpen(JSONObject consult) {
        return consult.optInt("status") == 1 || consult.optInt("status") == 5;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The caller's consult with that id; another user's is as good as missing. */
    private static JSONObject owned(BackendState st, ApiCall c, String id) throws Exception {
        JSONObject user = c.user();
        JSONObject row = st.find("consults", "id", id);
        if (row == null || row.optInt("user_id") != user.getInt("id")) {
            throw ApiError.refuse("未找到该咨询");
        }
        return row;
    }

    /** A consult as the lists and the detail read it: the row with its doctor and member. */
    private static JSONObject consultJson(BackendState st, JSONObject row) throws JSONException {
        JSONObject out = new JSONObject(row.toString());
        JSONObject doctor = st.find("doctors", "id", row.optInt("doctor_id"));
        out.put("doctor", doctor == null ? new JSONObject() : doctorJson(st, doctor));
        JSONObject member = st.find("users", "id", row.optInt("for_member_id"));
        out.put("for_member", member == null ? new JSONObject() : memberJson(member));
        return out;
    }

    /** A resident as the consult screens read it (sex "1" man, "2" woman, also under "member"). */
    private static JSONObject memberJson(JSONObject user) throws JSONException {
        JSONObject info = user.optJSONObject("member");
        JSONObject sexAge = new JSONObject().put("sex", info == null ? "" : info.optString("sex"))
                .put("age", info == null ? "" : info.optString("age"));
        return new JSONObject(sexAge.toString()).put("member", sexAge)
                .put("id", user.getInt("id")).put("name", user.optString("name"))
                .put("phone", user.optString("phone")).put("head_icon_url", user.optString("head_icon_url"))
                .put("tencent_uuid", user.optString("tencent_uuid"));
    }

    /** A doctor with community, department (keshi), title (user.dtypes), working hours and mean score. */
    private static JSONObject doctorJson(BackendState st, JSONObject doctor) throws JSONException {
        JSONObject community = st.find("communities", "id", doctor.optInt("community_id"));
        JSONObject dept = st.find("departments", "d_name", doctor.optString("department"));
        JSONObject keshi = dept == null ? new JSONObject() : new JSONObject(dept.toString());
        int sum = 0;
        int n = 0;
        for (JSONObject row : st.rows("consults")) {
            if (row.optInt("doctor_id") == doctor.getInt("id") && row.optInt("score") > 0) {
                sum += row.optInt("score");
                n++;
            }
        }
        return new JSONObject().put("id", doctor.getInt("id")).put("name", doctor.optString("name"))
                .put("tencent_uuid", doctor.optString("tencent_uuid")).put("head_icon_url", doctor.optString("head_icon_url"))
                .put("scores", n == 0 ? 0 : Math.round((float) sum / n))
                .put("community", new JSONObject().put("id", doctor.optInt("community_id"))
                        .put("title", community == null ? "" : community.optString("title"))
                        .put("community_name", community == null ? "" : community.optString("community_name")))
                .put("keshi", keshi)
                .put("user", new JSONObject().put("good_at", doctor.optString("good_at")).put("keshi", keshi)
                        .put("dtypes", new JSONObject().put("d_name", doctor.optString("job_title"))))
                .put("online", DoctorApi.online(doctor));
    }
}
