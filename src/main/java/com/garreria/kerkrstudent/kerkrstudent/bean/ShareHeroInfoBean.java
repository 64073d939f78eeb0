/*
 * Share-hero summary: oil and share count, both ints, zero when absent.
 */
package com.garreria.kerkrstudent.kerkrstudent.bean;

public class ShareHeroInfoBean extends BaseResp {

    private int oil;
    private int shareCount;

    public int getOil() {
        return oil;
    }

    public int getShareCount() {
        return shareCount;
    }
}
