/*
 * Part of the backend stand-in (see BackendServer): the in-memory data, loaded from the seed files
 * (every stubs/backend/seed/*.json, one per area of the app, or the folder named by the system
 * property hx.backend.seed); their top-level keys are merged. Tables are
 * JSON arrays of rows with an integer "id"; logins are random tokens; SMS codes are random and
 * printed to the log, which stands in for the phone.
 */
package backend;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackendState {
    /** The header that carries the login token (written by the app's ParamUtils). */
    static final String TOKEN_HEADER = "token";

    private final JSONObject db;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    /** sms_key -> the phone its code was sent to */
    private final Map<String, String> smsKeys = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private BackendState(JSONObject db) {
        this.db = db;
    }

    static BackendState load() throws IOException {
        File dir = new File(System.getProperty("hx.backend.seed", "stubs/backend/seed"));
        File[] seeds = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (seeds == null) {
            throw new IOException("no seed folder " + dir.getAbsolutePath());
        }
        JSONObject db = new JSONObject();
        for (File seed : seeds) {
            try {
                JSONObject part = new JSONObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
                for (java.util.Iterator<String> it = part.keys(); it.hasNext(); ) {
                    String key = it.next();
                    db.put(key, part.get(key));
                }
            } catch (JSONException e) {
                throw new IOException("bad seed file " + seed, e);
            }
        }
        return new BackendState(db);
    }

    /** The rows of a table (created empty when the seed has none). */
    public JSONArray table(String name) throws JSONException {
        JSONArray rows = db.optJSONArray(name);
        if (rows == null) {
            rows = new JSONArray();
            db.put(name, rows);
        }
        return rows;
    }

    /** The rows of a table as a list. */
    public List<JSONObject> rows(String name) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        JSONArray rows = table(name);
        for (int i = 0; i < rows.length(); i++) {
            out.add(rows.getJSONObject(i));
        }
        return out;
    }

    /** A single seeded object, such as the newest version. */
    public JSONObject object(String name) throws JSONException {
        return db.getJSONObject(name);
    }

    /** The first row whose key equals the value (compared as text), or null. */
    public JSONObject find(String table, String key, Object value) throws JSONException {
        JSONArray rows = table(table);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (String.valueOf(value).equals(row.optString(key, null))) {
                return row;
            }
        }
        return null;
    }

    /** Like find by id, but a missing row is refused with the message. */
    public JSONObject require(String table, Object id, String missing) throws JSONException, ApiError {
        JSONObject row = find(table, "id", id);
        if (row == null) {
            throw ApiError.refuse(missing);
        }
        return row;
    }

    /** Adds the row with the next free id and returns it. */
    public JSONObject insert(String table, JSONObject row) throws JSONException {
        JSONArray rows = table(table);
        int max = 0;
        for (int i = 0; i < rows.length(); i++) {
            max = Math.max(max, rows.getJSONObject(i).optInt("id"));
        }
        row.put("id", max + 1);
        rows.put(row);
        return row;
    }

    /** Removes the row with that id; false when there was none. */
    public boolean delete(String table, Object id) throws JSONException {
        JSONArray rows = table(table);
        for (int i = 0; i < rows.length(); i++) {
            if (String.valueOf(id).equals(rows.getJSONObject(i).optString("id"))) {
                rows.remove(i);
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ logins and SMS codes

    public String issueToken(JSONObject user) throws JSONException {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getInt("id"));
        return token;
    }

    JSONObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        try {
            return id == null ? null : find("users", "id", id);
        } catch (JSONException e) {
            return null;
        }
    }

    /** Makes a new six-digit code for the phone and "sends" it (the log is the phone); returns its sms_key. */
    public String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        BackendServer.log("SMS to " + phone + ": 验证码 " + code);
        String key = UUID.randomUUID().toString().replace("-", "");
        smsKeys.put(key, phone);
        return key;
    }

    /** True when the sms_key was issued for the phone and the code is the last one sent to it; a used code is spent. */
    public boolean checkSms(String phone, String key, String code, boolean spend) {
        boolean ok = phone.equals(smsKeys.get(key)) && code != null && code.equals(smsCodes.get(phone));
        if (ok && spend) {
            smsCodes.remove(phone);
        }
        return ok;
    }

    // ------------------------------------------------------------------ plain files

    /** Keeps an uploaded file and returns the path it is served at. */
    public String upload(String name, byte[] bytes) {
        String path = "/uploads/" + UUID.randomUUID().toString().replace("-", "") + "/" + name;
        uploads.put(path, bytes);
        return path;
    }

    /** Bytes served at a non-API path (uploads, or the seed's "files" map: path to text), or null. */
    byte[] file(String path) {
        if (uploads.containsKey(path)) {
            return uploads.get(path);
        }
        JSONObject files = db.optJSONObject("files");
        String text = files == null ? null : files.optString(path, null);
        return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }
}
