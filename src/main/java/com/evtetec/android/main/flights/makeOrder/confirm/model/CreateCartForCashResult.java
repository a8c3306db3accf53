/*
 * Immutable serializable result holding an order id and an order process info id; both fields are
 * final and set only in the constructor.
 */
package com.evtetec.android.main.flights.makeOrder.confirm.model;

import java.io.Serializable;

public class CreateCartForCashResult implements Serializable {
    private static final long serialVersionUID = -2105080702523880664L;
    public final String orderId;
    public final String orderAviaProcessInfoId;

    public CreateCartForCashResult(String orderId, String orderAviaProcessInfoId) {
        this.orderId = orderId;
        this.orderAviaProcessInfoId = orderAviaProcessInfoId;
    }
}
