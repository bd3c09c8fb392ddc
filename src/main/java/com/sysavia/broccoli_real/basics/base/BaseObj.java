package com.sysavia.broccoli_real.basics.base;

/**
 * The server's reply envelope: code, msg and the data it carries.
 */
public class BaseObj<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
