/*
 * Builds GET parameters that load flight orders by one of three keys, with fixed archive,
 * fare-rule and room flags appended. Callers fill the ids, order number or cart id through setters
 * before the request is built, and a request type is kept alongside for the caller.
 */
package com.evtetec.android.network.requests.params;

import java.util.ArrayList;

public class FlightsOrderParams extends AbstractGetRequestParams {
    private static final long serialVersionUID = -2928386844724018176L;
    private String mCartId = null;
    private String mOrderNumber = null;
    private ArrayList<String> mOrderIds = new ArrayList<String>();
    private RequestType requestType = RequestType.Default;

    public void addOrderId(String orderId) {
        mOrderIds.add(orderId);
    }

    /**
     * Unlike addOrderId, this also switches the request type to AutoLoad, and it returns this so
     * calls can be chained.
     */
    public FlightsOrderParams addOrderIds(ArrayList<String> orderIds) {
        mOrderIds.addAll(orderIds);
        setRequestType(RequestType.AutoLoad);
        return this;
    }

    public void setOrderNumber(String orderNumber) {
        mOrderNumber = orderNumber;
    }

    public void setCartId(String cartId) {
        mCartId = cartId;
    }

    /**
     * Returns the first order id, or null when none were added.
     */
    public String getOrderIdForCheckInCache() {
        return mOrderIds.size() > 0 ? mOrderIds.get(0) : null;
    }

    public String getCartId() {
        return mCartId;
    }

    @Override
    protected void initRequestParams() {
        // Order ids take priority: the order number and cart id are only used when the list is
        // empty.
        if (mOrderIds.size() > 0) {
            // For ids ["A", "B"] the loop builds "+A+B", and deleteCharAt(0) strips the leading
            // "+" to give "A+B".
            StringBuilder sb = new StringBuilder("");
            for (String st : mOrderIds) {
                sb.append("+" + st);
            }

            // Added through the non-encoding variant, so the joined ids with their "+" separators
            // are passed unchanged.
            addParamNotUrlEncoding("OrderIds", sb.deleteCharAt(0).toString());
        }
        else {
            // A null order number is treated as blank, so the request falls back to CartId; if the
            // cart id was never set, that value is null.
            String orderNumber = mOrderNumber == null ? "" : mOrderNumber;

            if (orderNumber.isBlank()) {
                addParam("CartId", mCartId);
            }
            else {
                addParam("OrderNumber", mOrderNumber);
            }
        }
        addParam("Archive", true);
        addParam("LoadFareRules", true);
        addParam("NoMultiRoom", true);
        addPartnerParams();
        addLanguageParams();
        addJsonSerializeParam();

    }


    public RequestType getRequestType() {
        return requestType;
    }

    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
    }

    public enum RequestType {
        Default, AutoLoad, ThankYouPageFlights, ForUpdateChatState
    }



}
