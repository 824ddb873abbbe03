// Stand-in for the OkGo library (com.lzy.okgo): an HTTP status the request treats as a failure.
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {
    private final int code;
    private final String message;

    public HttpException(okhttp3.Response response) {
        super("HTTP " + response.code() + " " + response.message());
        this.code = response.code();
        this.message = response.message();
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }
}
