/*
 * Immutable serializable status result holding an order cart status, an invoice number and a
 * partial-reservation flag, all final and set by the constructors.
 */
package com.evtetec.android.main.flights.makeOrder.confirm.model;

import com.evtetec.android.main.account.orders.status.OrderCartStatus;

import java.io.Serializable;

public class GetStatusRequestResult implements Serializable {
    private static final long serialVersionUID = -2105080702523880664L;
    public final OrderCartStatus status;
    public final String invoiceNumber;
    public final boolean partialReservation;

    public GetStatusRequestResult(OrderCartStatus status, String invoiceNumber) {
        // Delegates to the full constructor with partialReservation set to false.
        this(status, invoiceNumber, false);
    }

    public GetStatusRequestResult(OrderCartStatus status, String invoiceNumber, boolean isWithPartialReservation) {
        this.status = status;
        this.invoiceNumber = invoiceNumber;
        this.partialReservation = isWithPartialReservation;
    }
}
