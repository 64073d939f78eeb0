/*
 * Base of AliPayBean, WXPayBean and FidPayBean, so every payment reply carries orderId and state
 * besides code and message.
 */
package com.garreria.kerkrstudent.kerkrstudent.bean;

/**
 * A payment order: its id and its state, UNPAID until the payment is made.
 */
public class OrderBean extends BaseResp {

    private String orderId;
    private String state;

    public String getOrderId() {
        return orderId;
    }

    public String getState() {
        return state;
    }
}
