/*
 * Part of the backend stand-in (see BackendServer): the start and the three tabs (version check,
 * home feed, nearby hospitals).
 */
package backend;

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
            JSONArray rows = st.table("topics");
            for (int i = rows.length() - 1; i >= 0 && topics.length() < 5; i--) {
                topics.put(topicJson(st, rows.getJSONObject(i)));
            }
            JSONArray dynamics = new JSONArray();
            rows = st.table("dynamics");
            for (int i = rows.length() - 1; i >= 0 && dynamics.length() < 5; i--) {
                dynamics.put(dynamicJson(st, rows.getJSONObject(i)));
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
