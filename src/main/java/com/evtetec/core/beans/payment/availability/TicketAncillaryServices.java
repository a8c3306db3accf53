/*
 * Groups the ancillary services offered for a set of tickets, as parsed by Gson;
 * AviaAncillaryAvailabilityBeanOrder walks its ticket references to see whether any ticket is not
 * yet issued.
 */
package com.evtetec.core.beans.payment.availability;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TicketAncillaryServices implements Serializable {
    private static final long serialVersionUID = -1863496417247067409L;

    @SerializedName("TicketRefs")
    private ArrayList<TicketRefs> ticketRefs;

    @SerializedName("AncillaryServices")
    private AncillaryServices ancillaryServices;

    public ArrayList<TicketRefs> getTicketRefs() {
        return ticketRefs;
    }

    public AncillaryServices getAncillaryServices() {
        return ancillaryServices;
    }

    /**
     * Holds the baggage services available for the referenced tickets; other service kinds have no
     * field here.
     */
    public class AncillaryServices implements Serializable {
        private static final long serialVersionUID = -6404810421058295020L;

        @SerializedName("BaggageServices")
        private ArrayList<BaggageServices> baggageServices;

        public ArrayList<BaggageServices> getBaggageServices() {
            return baggageServices;
        }
    }
}
