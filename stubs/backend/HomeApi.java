/*
 * Part of the backend stand-in (see BackendServer): the start and the three tabs (version check,
 * home feed, nearby hospitals).
 */
package backend;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class HomeApi {

    private HomeApi() {
    }

    static void register(BackendServer s) {
        BackendState st = s.state;
        s.on("versions", c -> st.object("version"));
        s.on("residentindex", c -> {
            JSONObject user = c.userOrNull();
            JSONArray topics = new JSONArray();
            for (JSONObject topic : newest(st.rows("topics"), "created_at")) {
                if (topics.length() < 5) {
                    topics.put(topicJson(st, topic));
                }
            }
            JSONArray dynamics = new JSONArray();
            for (JSONObject dynamic : newest(st.rows("dynamics"), "create_at")) {
                if (dynamics.length() < 5) {
                    dynamics.put(dynamicJson(st, dynamic));
                }
            }
            int unread = user == null ? 0 : AccountApi.unreadMessages(st, user);
            return new JSONObject().put("mymessage", unread > 0 ? "1" : "0").put("topic", topics).put("dynamic", dynamics);
        });
        s.on("lookdoctor", c -> {
            JSONArray out = new JSONArray();
            JSONArray rows = st.table("hospitals");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject h = rows.getJSONObject(i);
                JSONArray doctors = new JSONArray();
                for (int j = 0; j < st.table("doctors").length(); j++) {
                    JSONObject d = st.table("doctors").getJSONObject(j);
                    if (d.optInt("hospital_id") == h.getInt("id")) {
                        doctors.put(new JSONObject().put("id", d.getInt("id")).put("head_icon_url", d.optString("head_icon_url")));
                    }
                }
                out.put(new JSONObject(h.toString())
                        .put("or_id", h.getInt("id"))
                        .put("zaixian", new JSONObject().put("zaixian", String.valueOf(h.optInt("zaixian"))))
                        .put("appointment", new JSONObject().put("appointment", String.valueOf(h.optInt("appointment"))))
                        .put("doctor", doctors));
            }
            return out;
        });
    }

    /** The rows sorted newest first by their time column (seconds). */
    static List<JSONObject> newest(List<JSONObject> rows, String timeKey) {
        rows.sort((a, b) -> Long.compare(b.optLong(timeKey), a.optLong(timeKey)));
        return rows;
    }

    /** An article with its author's name and picture, as the lists read it. */
    static JSONObject topicJson(BackendState st, JSONObject topic) throws JSONException {
        JSONObject out = new JSONObject(topic.toString());
        JSONObject doctor = st.find("doctors", "id", topic.optInt("doctor_id"));
        out.put("name", doctor == null ? "" : doctor.optString("name"));
        out.put("head_icon", doctor == null ? "" : doctor.optString("head_icon_url"));
        return out;
    }

    /** A news item with its community's title. */
    static JSONObject dynamicJson(BackendState st, JSONObject dynamic) throws JSONException {
        JSONObject out = new JSONObject(dynamic.toString());
        JSONObject community = st.find("communities", "id", dynamic.optInt("community_id"));
        out.put("community_title", community == null ? "" : community.optString("community_name"));
        return out;
    }
}
