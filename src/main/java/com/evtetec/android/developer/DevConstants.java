/*
 * Holds the choice lists for the developer screens. Each host entry except the first is a format
 * string with one %s slot. getDevHostList builds a fresh list in a fixed order, and both
 * DevHostNameAdapter and getSelectedHostPosition use that order, so a position from one matches
 * the other.
 */
package com.evtetec.android.developer;

import java.util.ArrayList;
import java.util.List;

public class DevConstants {

    public static final String DEBUG_HOST_QA = "https://%s.www.qahost.example";
    public static final String DEBUG_HOST_DEL_ONE = "http://%s.del1.devhost.example";
    public static final String DEBUG_HOST_ALFA_ONE = "http://%s.alfa1.devhost.example";

    /**
     * This is a label, not a host pattern. It is list entry 0, which getSelectedHostPosition also
     * returns when nothing matches.
     */
    protected static final String DEBUG_HOST_SAVED = "сохранённый ранее";
    protected static final String DEBUG_HOST_BRAV1 = "http://%s.brav1.devhost.example";
    protected static final String DEBUG_HOST_CHAR6 = "http://%s.char6.devhost.example";
    protected static final String DEBUG_HOST_MIG = "https://%s.mig.devhost.example";
    protected static final String DEBUG_HOST_MOB1 = "http://%s.mob1.devhost.example";

    protected static List<String> getDevHostList() {
        List<String> list = new ArrayList<>();
        list.add(DEBUG_HOST_SAVED);
        list.add(DEBUG_HOST_QA);
        list.add(DEBUG_HOST_DEL_ONE);
        list.add("https://%s.www.travelapp.example");
        list.add(DEBUG_HOST_ALFA_ONE);
        list.add(DEBUG_HOST_MIG);
        list.add(DEBUG_HOST_MOB1);
        list.add(DEBUG_HOST_BRAV1);
        list.add(DEBUG_HOST_CHAR6);
        return list;
    }

    /**
     * Does a linear search with equals over a newly built list. For example, passing DEBUG_HOST_QA
     * returns 1. An unknown or null selectedHost falls through to 0, the saved-host entry.
     */
    protected static int getSelectedHostPosition(String selectedHost) {
        List<String> list = getDevHostList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(selectedHost)) return i;
        }
        return 0;
    }

    /**
     * Builds a new array on every call, so a caller may change it without affecting later calls.
     */
    protected static String[] getEmailList() {
        return new String[]{
                "dev1@travelapp.example",
                "dev2@travelapp.example",
                "dev3@travelapp.example",
                "dev4@travelapp.example",
                "dev5@travelapp.example",
                "dev6@travelapp.example",
                "ticket@partner.example"};
    }

    public static String[] getHotelBooking() {
        return new String[]{"Mock", "Normal"};
    }

    public static String[] getHotelPayment() {
        return new String[]{"test", "partial", "full"};
    }

}
