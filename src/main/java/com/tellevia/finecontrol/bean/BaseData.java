/*
 * Generic envelope whose payload type T is chosen by the caller. code defaults to 0, so an
 * envelope without a code reads as success.
 */
package com.tellevia.finecontrol.bean;

/**
 * The server's envelope: code 0 is success, msg explains a failure, data is the payload.
 */
public class BaseData<T> {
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
}
