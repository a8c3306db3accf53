package com.evtetec.core.beans.payment.availability;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A ticket an ancillary service is offered for.
 */
public class TicketRefs implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("TicketId")
    private String ticketId;

    public String getTicketId() {
        return ticketId;
    }
}
