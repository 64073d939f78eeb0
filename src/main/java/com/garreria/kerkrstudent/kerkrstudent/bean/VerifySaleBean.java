/*
 * Sale-code check reply; Gson reads discount as a double.
 */
package com.garreria.kerkrstudent.kerkrstudent.bean;

public class VerifySaleBean extends BaseResp {

    private double discount;

    public double getDiscount() {
        return discount;
    }
}
