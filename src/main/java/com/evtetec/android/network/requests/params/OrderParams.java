/*
 * Builds the query for loading one order, chosen either by order id or by cart id. Fare rules,
 * services availability and no-multi-room flags are added, followed by partner, language and JSON
 * values.
 */
package com.evtetec.android.network.requests.params;

public class OrderParams extends AbstractGetRequestParams {
    private static final long serialVersionUID = 5133871126754434327L;

    private String mOrderId;
    private String mCartId;

    public OrderParams(String orderId) {
        mOrderId = orderId;
    }

    public OrderParams(String orderId, String cartId) {
        mOrderId = orderId;
        mCartId = cartId;
    }

    @Override
    protected void initRequestParams() {
        // The order id takes priority, so when both ids are set only OrderIds is sent. When
        // neither is non-empty, neither id nor Archive is added, but the fixed flags below still
        // are.
        if (mOrderId!= null && !mOrderId.isEmpty()) {
            addParam("OrderIds", mOrderId);
            addParam("Archive", true);
        } else if (mCartId != null && !mCartId.isEmpty()) {
            addParam("CartId", mCartId);
            addParam("Archive", true);
        }

        addParam("LoadFareRules", true);
        addParam("NoMultiRoom", true);
        addParam("IncludeServicesAvailability", true);
        addPartnerParams();
        addLanguageParams();
        addJsonSerializeParam();
    }
}
