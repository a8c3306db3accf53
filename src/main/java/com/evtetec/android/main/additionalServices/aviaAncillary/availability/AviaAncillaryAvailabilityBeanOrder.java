/*
 * Decides whether flight extras can be offered for an order by comparing the ticket ids of issued
 * tickets with the ticket ids referenced by ancillary service groups. Both lists are filled
 * through the setters, and isAviaAncillaryAvailable reads them only when it is called, so both
 * setters must run before it.
 */
package com.evtetec.android.main.additionalServices.aviaAncillary.availability;

import com.evtetec.core.beans.payment.availability.IssuedTicketsInfo;
import com.evtetec.core.beans.payment.availability.TicketRefs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

public class AviaAncillaryAvailabilityBeanOrder implements Serializable {

    private static final long serialVersionUID = -7210919998300146161L;

    private ArrayList<IssuedTicketsInfo> issuedTicketsInfo;
    private ArrayList<TicketAncillaryServices> ticketAncillaryServices;

    public ArrayList<IssuedTicketsInfo> getIssuedTicketsInfo() {
        return issuedTicketsInfo;
    }

    public void setIssuedTicketsInfo(ArrayList<IssuedTicketsInfo> issuedTicketsInfo) {
        this.issuedTicketsInfo = issuedTicketsInfo;
    }

    /**
     * With issued tickets present, the result is true as soon as a referenced id is new to the
     * set; for example, issued A and B with refs A then C returns true at C. With no issued
     * tickets, any non-empty service list means available.
     */
    public boolean isAviaAncillaryAvailable(){

        HashSet<String> tickets = new HashSet<>();

        // A null or empty issued list skips the comparison and falls through to the plain
        // non-empty check below.
        if (issuedTicketsInfo != null && issuedTicketsInfo.size() > 0) {
            for (IssuedTicketsInfo info : issuedTicketsInfo) {
                tickets.add(info.getTicketId());
            }

            if (ticketAncillaryServices != null) {
                // available if some service refers to a ticket not among the issued ones
                for (TicketAncillaryServices services : ticketAncillaryServices) {
                    // Each group's ref list is iterated without a null check, so a group whose
                    // TicketRefs key was absent would fail here.
                    for (TicketRefs refs : services.getTicketRefs()) {

                        if (tickets.add(refs.getTicketId())) {
                            return true;
                        }

                    }
                }
            }

            return false;

        }

        return ticketAncillaryServices != null && ticketAncillaryServices.size() > 0;

    }

    public ArrayList<TicketAncillaryServices> getTicketAncillaryServices() {
        return ticketAncillaryServices;
    }

    public void setTicketAncillaryServices(ArrayList<TicketAncillaryServices> ticketAncillaryServices) {
        this.ticketAncillaryServices = ticketAncillaryServices;
    }
}
