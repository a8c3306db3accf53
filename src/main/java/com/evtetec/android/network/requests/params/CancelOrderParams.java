/*
 * Sends the order id as "OrderId", then the JSON serialize marker, when the base class asks for
 * request params.
 */
package com.evtetec.android.network.requests.params;

public class CancelOrderParams extends AbstractGetRequestParams {

    private static final long serialVersionUID = 3016111448379272775L;

    private final String mOrderId;

    public CancelOrderParams(String orderId) {
        mOrderId = orderId;
    }

    @Override
    protected void initRequestParams() {
        addParam("OrderId", mOrderId);

        addJsonSerializeParam();
    }
}
