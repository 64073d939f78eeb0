/*
 * One bean serves two replies: OilPayPresenterImpl reads only tickets and WalletPresenterImpl only
 * packets, and whichever list a reply lacks stays null.
 */
package com.garreria.kerkrstudent.kerkrstudent.bean;

import java.util.List;

/**
 * The user's oil tickets and lottery packets, a page of either.
 */
public class UserCardBean extends BaseResp {

    private List<Ticket> tickets;
    /**
     * Read by loadPackets; null in a reply without this key.
     */
    private List<Packet> packets;

    public List<Ticket> getTickets() {
        return tickets;
    }

    public List<Packet> getPackets() {
        return packets;
    }

    public static class Ticket {
        private String id;
        private int oil;

        public String getId() {
            return id;
        }

        public int getOil() {
            return oil;
        }
    }

    public static class Packet {
        private String id;
        private int state;

        public String getId() {
            return id;
        }

        /**
         * 0 while the packet waits, 1 once it is converted.
         */
        public int getState() {
            return state;
        }
    }
}
