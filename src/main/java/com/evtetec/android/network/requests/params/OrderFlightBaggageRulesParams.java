/*
 * Holds one order number and sends it as the OrderNumber query value, together with the
 * JSON-serialize flag, when a baggage rules request is built.
 */
package com.evtetec.android.network.requests.params;

public class OrderFlightBaggageRulesParams extends AbstractGetRequestParams {
    private static final long serialVersionUID = 8454387276514014207L;

    private final String mOrderNumber;

    public OrderFlightBaggageRulesParams(String orderNumber) {
        mOrderNumber = orderNumber;
    }

    @Override
    protected void initRequestParams() {
        addParam("OrderNumber", mOrderNumber);
        addJsonSerializeParam();
    }

    public String getOrderNumber() {
        return mOrderNumber;
    }
}
