/*
 * Groups the ancillary services offered for a set of tickets, pairing the ticket references with
 * the baggage offers that apply to them. Gson fills both fields from the keys in @SerializedName.
 * The availability check in AviaAncillaryAvailabilityBeanOrder walks these references to find
 * tickets not yet issued.
 */
package com.evtetec.android.main.additionalServices.aviaAncillary.availability;

import com.evtetec.core.beans.payment.availability.TicketRefs;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TicketAncillaryServices implements Serializable {

    private static final long serialVersionUID = -1863496417247067409L;

    @SerializedName(value = "TicketRefs")
    private ArrayList<TicketRefs> ticketRefs;

    @SerializedName(value = "AncillaryServices")
    private AncillaryServices ancillaryServices;

    public ArrayList<TicketRefs> getTicketRefs() {
        return ticketRefs;
    }

    public AncillaryServices getAncillaryServices() {
        return ancillaryServices;
    }

    /**
     * Inner wrapper for the "AncillaryServices" JSON object; only baggage offers are bound, so any
     * other keys in that object are ignored.
     */
    public class AncillaryServices implements Serializable {

        private static final long serialVersionUID = -6404810421058295020L;

        @SerializedName(value = "BaggageServices")
        private ArrayList<BaggageServices> baggageServices;

        public ArrayList<BaggageServices> getBaggageServices() {
            return baggageServices;
        }
    }

}
