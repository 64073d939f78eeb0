package com.garreria.kerkrstudent.kerkrstudent.bean;

public class WXPayBean extends BaseResp {

    private String orderId;
    private String state;

    public String getOrderId() {
        return orderId;
    }

    public String getState() {
        return state;
    }
}
