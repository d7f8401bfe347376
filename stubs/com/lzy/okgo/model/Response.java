/*
 * Stand-in for the OkGo library (not served by any registry here): only the members this app
 * calls, written from its callers.
 */
package com.lzy.okgo.model;

/** The outcome of one request: the converted body on success, the exception on failure. */
public class Response<T> {

    private T body;
    private Throwable throwable;
    private int code = -1;

    public static <T> Response<T> success(T body, int code) {
        Response<T> response = new Response<>();
        response.body = body;
        response.code = code;
        return response;
    }

    public static <T> Response<T> error(Throwable throwable, int code) {
        Response<T> response = new Response<>();
        response.throwable = throwable;
        response.code = code;
        return response;
    }

    public T body() {
        return body;
    }

    /** HTTP status code, or -1 if no response arrived. */
    public int code() {
        return code;
    }

    public Throwable getException() {
        return throwable;
    }
}
