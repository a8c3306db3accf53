/*
 * Decides whether an order still has avia ancillary services that can be offered, using two lists
 * filled from outside through the setters: the tickets already issued and the ancillary service
 * groups, each tied to tickets by id. Only isAviaAncillaryAvailable reads both lists, and it calls
 * nothing else on the class.
 */
package com.evtetec.core.beans.payment.availability;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

public class AviaAncillaryAvailabilityBeanOrder implements Serializable {
    private static final long serialVersionUID = -7210919998300146161L;

    private ArrayList<IssuedTicketsInfo> issuedTicketsInfo;

    public ArrayList<IssuedTicketsInfo> getIssuedTicketsInfo() {
        return issuedTicketsInfo;
    }

    public void setIssuedTicketsInfo(ArrayList<IssuedTicketsInfo> issuedTicketsInfo) {
        this.issuedTicketsInfo = issuedTicketsInfo;
    }

    private ArrayList<TicketAncillaryServices> ticketAncillaryServices;

    //возвращает есть ли доступная авиаанцилярка
    public boolean isAviaAncillaryAvailable(){
        // Seeded with every issued ticket id, so a later add returns true only for a ticket id not
        // seen before. Example: issued {A, B}, service refs A then C; adding A returns false,
        // adding C returns true and the method answers true.
        HashSet<String> nonReturnRefundTicktesSet = new HashSet<>();

        if(issuedTicketsInfo != null && issuedTicketsInfo.size() > 0){
            //если по заказу есть билеты, то доступна только та, что относится к билету не из списка выписанных
            for(IssuedTicketsInfo info : issuedTicketsInfo) {
                nonReturnRefundTicktesSet.add(info.getTicketId());
            }
            // With issued tickets but no service list, nothing can be offered.
            if(ticketAncillaryServices == null){
                return false;
            }
            for(TicketAncillaryServices ticketAncillaryServices:ticketAncillaryServices){
                for(TicketRefs ticketRefs:ticketAncillaryServices.getTicketRefs()){
                    if(nonReturnRefundTicktesSet.add(ticketRefs.getTicketId())){
                        return true;
                    }
                }
            }
        } else {
            //если билетов нет, то достаточно наличия хоть одного доппакета
            return ticketAncillaryServices != null && ticketAncillaryServices.size() > 0;
        }

        return false;
    }

    public ArrayList<TicketAncillaryServices> getTicketAncillaryServices() {
        return ticketAncillaryServices;
    }

    public void setTicketAncillaryServices(ArrayList<TicketAncillaryServices> ticketAncillaryServices) {
        this.ticketAncillaryServices = ticketAncillaryServices;
    }
}
