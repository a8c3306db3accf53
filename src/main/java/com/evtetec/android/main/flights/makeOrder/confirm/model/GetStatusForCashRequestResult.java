/*
 * Immutable serializable result pairing an order id with a status from the nested enum, which is
 * one of START, FINISH or ERROR.
 */
package com.evtetec.android.main.flights.makeOrder.confirm.model;

import java.io.Serializable;

public class GetStatusForCashRequestResult implements Serializable {
    private static final long serialVersionUID = -2105080702523880664L;
    public final OrderStatusType status;
    public final String orderId;

    public GetStatusForCashRequestResult(OrderStatusType status, String orderId) {
        this.status = status;
        this.orderId = orderId;
    }

    public enum OrderStatusType {
        START, FINISH, ERROR
    }
}
