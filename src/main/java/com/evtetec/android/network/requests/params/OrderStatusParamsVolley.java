/*
 * Sends a single orderId query value for an order status request; nothing else is added here.
 */
package com.evtetec.android.network.requests.params;

import java.io.Serializable;

public class OrderStatusParamsVolley extends AbstractGetRequestParams implements Serializable {

    private String orderId;

    public OrderStatusParamsVolley(String orderId) {
        this.orderId = orderId;
    }

    @Override
    protected void initRequestParams() {
        addParam("orderId", orderId);
    }

}
