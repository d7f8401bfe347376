/*
 * Stand-in for the OkGo library (not served by any registry here): only the members this app
 * calls, written from its callers.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * One request being set up: url, tag, headers and params. execute() hands it to OkGo's
 * OkHttpClient and delivers the callback's events on the main thread; nothing is delivered for
 * a call cancelled through OkGo.cancelTag.
 */
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        if (headers != null) {
            for (String name : headers.getNames()) {
                this.headers.put(name, headers.get(name));
            }
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    urlParams.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return (R) this;
    }

    /** The OkHttp request for this url, params and headers. */
    protected abstract okhttp3.Request generateRequest();

    protected okhttp3.Request.Builder requestBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (String name : headers.getNames()) {
            builder.header(name, headers.get(name));
        }
        return builder;
    }

    public void execute(final AbsCallback<T> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
        } catch (final RuntimeException e) {
            // a malformed url: reported like any other failure
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onStart(Request.this);
                    callback.onError(Response.<T>error(e, -1));
                    callback.onFinish();
                }
            });
            return;
        }
        OkGo.getInstance().addCall(call);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!call.isCanceled()) {
                    callback.onStart(Request.this);
                }
            }
        });
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(handler, call, callback, Response.<T>error(e, -1), false);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                int code = raw.code();
                try {
                    if (code == 404 || code >= 500) {
                        deliver(handler, call, callback,
                                Response.<T>error(new IOException("HTTP " + code + " " + raw.message()), code), false);
                    } else {
                        T body = callback.convertResponse(raw);
                        deliver(handler, call, callback, Response.success(body, code), true);
                    }
                } catch (Throwable t) {
                    deliver(handler, call, callback, Response.<T>error(t, code), false);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void deliver(Handler handler, final Call call, final AbsCallback<T> callback,
                         final Response<T> response, final boolean success) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OkGo.getInstance().removeCall(call);
                if (call.isCanceled()) {
                    return;
                }
                try {
                    if (success) {
                        callback.onSuccess(response);
                    } else {
                        callback.onError(response);
                    }
                } finally {
                    callback.onFinish();
                }
            }
        });
    }
}
