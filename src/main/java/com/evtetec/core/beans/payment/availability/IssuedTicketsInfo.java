/*
 * A Gson-mapped ticket record whose JSON TicketId fills ticketId; it is Serializable with a fixed
 * serialVersionUID.
 */
package com.evtetec.core.beans.payment.availability;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A ticket already issued on the order.
 */
public class IssuedTicketsInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("TicketId")
    private String ticketId;

    public String getTicketId() {
        return ticketId;
    }
}
