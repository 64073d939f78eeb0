/*
 * Scholarship reply; the amount is a double, so fractions survive.
 */
package com.garreria.kerkrstudent.kerkrstudent.bean;

public class GoldShipBean extends BaseResp {

    private double scholarship;

    public double getScholarship() {
        return scholarship;
    }
}
