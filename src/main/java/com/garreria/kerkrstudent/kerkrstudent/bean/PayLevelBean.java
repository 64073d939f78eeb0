/*
 * Gson fills the list from the reply's levels array, one Level per entry.
 */
package com.garreria.kerkrstudent.kerkrstudent.bean;

import java.util.List;

/**
 * The recharge levels: how much oil each order level (OID) gives for its money.
 */
public class PayLevelBean extends BaseResp {

    /**
     * Null, not empty, when the reply has no levels key.
     */
    private List<Level> levels;

    public List<Level> getLevels() {
        return levels;
    }

    public static class Level {
        private int oid;
        private int oil;

        public int getOid() {
            return oid;
        }

        public int getOil() {
            return oil;
        }
    }
}
