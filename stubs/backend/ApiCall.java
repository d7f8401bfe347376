/*
 * Part of the backend stand-in (see BackendServer): one request, with its endpoint name, the path
 * arguments after it, the query and form (urlencoded or multipart) parameters, uploaded files and
 * the user that its token names.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ApiCall {
    public final String name;
    public final List<String> args;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final String token;
    /** The message of a successful answer (some answers carry one that the app shows). */
    public String msg = "success";
    private final BackendState state;

    private ApiCall(String name, List<String> args, String token, BackendState state) {
        this.name = name;
        this.args = args;
        this.token = token;
        this.state = state;
    }

    static ApiCall parse(HttpExchange ex, String rest, byte[] body, BackendState state) throws Exception {
        List<String> parts = new ArrayList<>(Arrays.asList(rest.split("/")));
        String name = parts.remove(0);
        ApiCall call = new ApiCall(name, parts, ex.getRequestHeaders().getFirst(BackendState.TOKEN_HEADER), state);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            call.form(query);
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            call.multipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else if (type != null && type.contains("json") && body.length > 0) {
            JSONObject json = new JSONObject(new String(body, StandardCharsets.UTF_8));
            for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                call.params.put(key, json.getString(key));
            }
        } else if (body.length > 0) {
            call.form(new String(body, StandardCharsets.UTF_8));
        }
        return call;
    }

    private void form(String encoded) throws UnsupportedEncodingException {
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, value);
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2; // CRLF after the boundary
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = between(head, "name=\"", "\"");
            if (head.contains("filename=\"")) {
                // a repeated name (photos[]) keeps every file: name, name#2, name#3, ...
                String key = name;
                for (int n = 2; files.containsKey(key); n++) {
                    key = name + "#" + n;
                }
                files.put(key, content);
            } else {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String between(String s, String from, String to) {
        int i = s.indexOf(from);
        if (i < 0) {
            return "";
        }
        i += from.length();
        return s.substring(i, s.indexOf(to, i));
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A parameter that must be present and not empty. */
    public String str(String key) throws ApiError {
        String v = params.get(key);
        if (v == null || v.trim().isEmpty()) {
            throw ApiError.refuse("缺少参数: " + key);
        }
        return v.trim();
    }

    public String opt(String key, String fallback) {
        String v = params.get(key);
        return v == null || v.isEmpty() ? fallback : v;
    }

    public int integer(String key, int fallback) throws ApiError {
        String v = params.get(key);
        if (v == null || v.isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.refuse("参数格式错误: " + key);
        }
    }

    /** The path argument at index i (as in getDoctorInfoById/12). */
    public String arg(int i) throws ApiError {
        if (i >= args.size() || args.get(i).isEmpty()) {
            throw ApiError.refuse("缺少路径参数");
        }
        return args.get(i);
    }

    /** The user whose token came with the call; a missing or unknown token is refused (401). */
    public JSONObject user() throws ApiError {
        JSONObject user = state.userByToken(token);
        if (user == null) {
            throw new ApiError(401, "登录身份过期，请重新登录", 401);
        }
        return user;
    }

    /** The user if the call is logged in, else null. */
    public JSONObject userOrNull() {
        return state.userByToken(token);
    }
}
