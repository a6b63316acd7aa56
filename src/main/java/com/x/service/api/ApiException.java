package com.x.service.api;

/**
 * An answer of the book API whose errorCode is not 0: code 3 means not logged in, 6 logged in on
 * another device.
 */
public class ApiException extends RuntimeException {
    private final int code;
    private final String msg;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
