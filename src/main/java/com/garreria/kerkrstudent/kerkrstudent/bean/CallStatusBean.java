/*
 * Call-status reply: a record id string and an int flag.
 */
package com.garreria.kerkrstudent.kerkrstudent.bean;

public class CallStatusBean extends BaseResp {

    private String recordId;
    private int flag;

    public String getRecordId() {
        return recordId;
    }

    public int getFlag() {
        return flag;
    }
}
