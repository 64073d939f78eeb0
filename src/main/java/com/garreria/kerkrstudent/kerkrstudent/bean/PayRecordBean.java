/*
 * A payment-record page; each Record holds a type string and an oil count.
 */
package com.garreria.kerkrstudent.kerkrstudent.bean;

import java.util.List;

/**
 * A page of the user's oil payments.
 */
public class PayRecordBean extends BaseResp {

    /**
     * Null when the reply has no records key.
     */
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    public static class Record {
        private String type;
        private int oil;

        public String getType() {
            return type;
        }

        public int getOil() {
            return oil;
        }
    }
}
