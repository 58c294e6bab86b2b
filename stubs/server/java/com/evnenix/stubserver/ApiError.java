/*
 * Stand-in for the app's backend, written for local runs and tests (not the real service).
 * ApiError: an error in the app's contract, sent as HTTP 400 with [{"code":…,"message":…,"yobi":[…]}].
 * Codes the app reads: 300 message, 400 login needed, 403 not a paying member, 404/406 message and close,
 * 407 message + URL in yobi, 410 to the coordinate tab, 411 back to order select, 412 message, 413 frames full,
 * 902 update the app (store page).
 */
package com.evnenix.stubserver;

import java.util.List;

final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    final int code;
    final List<String> yobi;

    ApiError(int code, String message, String... yobi) {
        super(message);
        this.code = code;
        this.yobi = List.of(yobi);
    }

    static ApiError login() {
        return new ApiError(400, "ログインしてください");
    }

    static ApiError bad(String message) {
        return new ApiError(300, message);
    }

    /** Throws a 300 error with the message unless ok holds. */
    static void require(boolean ok, String message) {
        if (!ok) throw bad(message);
    }
}
