/*
 * Each Record keeps channel and time as the server's strings; time is not parsed into a date.
 */
package com.garreria.kerkrstudent.kerkrstudent.bean;

import java.util.List;

/**
 * A page of the user's shares.
 */
public class ShareHeroRecordBean extends BaseResp {

    /**
     * Null when the reply has no records key.
     */
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    public static class Record {
        private String channel;
        private String time;

        public String getChannel() {
            return channel;
        }

        public String getTime() {
            return time;
        }
    }
}
