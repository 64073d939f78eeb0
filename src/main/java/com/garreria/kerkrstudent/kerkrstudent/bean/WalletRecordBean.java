/*
 * A wallet page; each Record holds a type string and an amount as a double.
 */
package com.garreria.kerkrstudent.kerkrstudent.bean;

import java.util.List;

/**
 * A page of the user's wallet records.
 */
public class WalletRecordBean extends BaseResp {

    /**
     * Null when the reply has no records key.
     */
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    public static class Record {
        private String type;
        private double amount;

        public String getType() {
            return type;
        }

        public double getAmount() {
            return amount;
        }
    }
}
