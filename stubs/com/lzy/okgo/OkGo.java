/*
 * Stand-in for the OkGo library (not served by any registry here): only the members this app
 * calls, written from its callers. Requests are handed on to OkHttp; callbacks arrive on the main
 * thread.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    /**
     * OkHttp's own defaults apply here, such as 10-second timeouts; the library's default client
     * uses 60-second timeouts.
     */
    private OkHttpClient okHttpClient = new OkHttpClient();
    /** Calls still running or whose callbacks are not yet delivered, so cancelTag can reach them. */
    private final List<Call> calls = new ArrayList<>();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** The client every request goes through; App may replace it (for example to add an interceptor). */
    public OkGo setOkHttpClient(OkHttpClient client) {
        this.okHttpClient = client;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Cancels every call made with this tag; their callbacks are then not delivered. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        synchronized (calls) {
            for (Call call : calls) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

    public void addCall(Call call) {
        synchronized (calls) {
            calls.add(call);
        }
    }

    public void removeCall(Call call) {
        synchronized (calls) {
            calls.remove(call);
        }
    }
}
