/*
 * Course reply: the course id and its oil, both ints.
 */
package com.garreria.kerkrstudent.kerkrstudent.bean;

public class CourseBean extends BaseResp {

    private int cid;
    private int oil;

    public int getCid() {
        return cid;
    }

    public int getOil() {
        return oil;
    }
}
