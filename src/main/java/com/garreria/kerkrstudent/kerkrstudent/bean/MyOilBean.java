/*
 * The user's oil count, an int Gson fills from oil.
 */
package com.garreria.kerkrstudent.kerkrstudent.bean;

public class MyOilBean extends BaseResp {

    private int oil;

    public int getOil() {
        return oil;
    }
}
