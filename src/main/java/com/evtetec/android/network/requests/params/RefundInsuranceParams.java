/*
 * Sends an insurance refund request whose only query value is an action path that ends in the
 * order number.
 */
package com.evtetec.android.network.requests.params;

import java.io.Serializable;

public class RefundInsuranceParams extends AbstractGetRequestParams implements Serializable {
    private static final long serialVersionUID = -6104259772604816663L;

    private final String mOrderNumber;

    public RefundInsuranceParams(String orderNumber) {
        mOrderNumber = orderNumber;
    }

    @Override
    protected void initRequestParams() {
        // Uses the variant without URL encoding, so the path goes out exactly as built; for
        // example, order 123 gives /Cart/Return/123.
        addParamNotUrlEncoding("action", "/Cart/Return/" + mOrderNumber);
    }
}
