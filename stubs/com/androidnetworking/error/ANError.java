// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which Maven
// Central does not serve. A small working replacement: each request is handed on to OkHttp and its
// answer delivered on the main thread, as the library does. Only the members the app calls.
package com.androidnetworking.error;

/**
 * As the library reports a failure: an answer of 400 or more gives its code and body with the
 * detail "responseFromServerError"; no answer at all gives code 0 and the detail "connectionError".
 */
public class ANError extends Exception {
    private final int errorCode;
    private final String errorBody;
    private final String errorDetail;

    public ANError(int errorCode, String errorBody, String errorDetail, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    @Override
    public String toString() {
        return "ANError{errorCode=" + errorCode + ", errorBody=" + errorBody + ", errorDetail=" + errorDetail + "}";
    }
}
