/*
 * ResponseMapper parses every body into this first; only a code equal to SUCCESS lets parsing go
 * on.
 */
package com.garreria.kerkrstudent.kerkrstudent.bean;

/**
 * What every response of the server carries: its code, SUCCESS or an error, and a message.
 */
public class BaseResp {

    public static final int SUCCESS = 0;

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
