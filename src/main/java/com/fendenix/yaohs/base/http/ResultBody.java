package com.fendenix.yaohs.base.http;

import java.io.Serializable;

/**
 * The server's answer envelope (code, message, content) read through getters.
 */
public class ResultBody<T> implements Serializable {
    public int code;
    public String message;
    public T content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the field content; the getter name differs from the field name.
     */
    public T getData() {
        return content;
    }
}
