/*
 * Query parameters for a GET request that sends one order id under the key OrderId, followed by
 * what addJsonSerializeParam contributes.
 */
package com.evtetec.android.network.requests.params;

public class HideOrderParams extends AbstractGetRequestParams {
    private static final long serialVersionUID = 1196988077927664362L;

    private final String mOrderId;

    public HideOrderParams(String orderId) {
        mOrderId = orderId;
    }

    @Override
    protected void initRequestParams() {
        addParam("OrderId", mOrderId);
        addJsonSerializeParam();
    }
}
