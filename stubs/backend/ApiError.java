/*
 * Part of the backend stand-in (see BackendServer): a refused call, answered as {code, msg}.
 */
package backend;

public final class ApiError extends Exception {
    final int code;
    final int http;

    ApiError(int code, String msg) {
        this(code, msg, 200);
    }

    ApiError(int code, String msg, int http) {
        super(msg);
        this.code = code;
        this.http = http;
    }

    /** A rule of the service said no: code 0 with the message the app shows. */
    static ApiError refuse(String msg) {
        return new ApiError(0, msg);
    }
}
