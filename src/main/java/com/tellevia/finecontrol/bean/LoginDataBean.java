/*
 * Read by Gson from the raw answer; code and msg have no setters and are filled in by
 * deserialisation.
 */
package com.tellevia.finecontrol.bean;

/**
 * Answer of both login calls, read without the BaseData envelope.
 */
public class LoginDataBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
