/*
 * Builds GET parameters that add or remove a promo code on either a fare or an order, choosing the
 * fields by request type. The four-argument constructor is for the fare cases and the
 * three-argument one is for the order cases; each leaves the other case's id null.
 */
package com.evtetec.android.network.requests.params;

import java.io.Serializable;

public class FlightsPromoCodeParams extends AbstractGetRequestParams implements Serializable {
    private static final long serialVersionUID = -9146496758325847682L;
    private String requestId;
    private String fareId;
    private String orderId;
    private RequestType requestType;
    private String promoCode;

    public FlightsPromoCodeParams(String requestId, String fareId, RequestType requestType, String promoCode) {
        this.requestId = requestId;
        this.fareId = fareId;
        this.requestType = requestType;
        this.promoCode = promoCode;
    }

    public FlightsPromoCodeParams(String orderId, RequestType requestType, String promoCode) {
        this.orderId = orderId;
        this.promoCode = promoCode;
        this.requestType = requestType;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    @Override
    protected void initRequestParams() {

        // Add cases send the code as "PromoCode", and delete cases send the same value as
        // "PromoId"; fare cases identify the target by request and fare id, and order cases by
        // order id.
        switch (requestType) {
            case AddNewToFare:
                addParam("RequestId", requestId);
                addParam("FareId", fareId);
                addParam("PromoCode", promoCode);
                break;
            case AddNewToOrder:
                addParam("OrderId", orderId);
                addParam("PromoCode", promoCode);
                break;
            case DeleteFromFare:
                addParam("RequestId", requestId);
                addParam("FareId", fareId);
                addParam("PromoId", promoCode);
                break;
            case DeleteFromOrder:
                addParam("OrderId", orderId);
                addParam("PromoId", promoCode);
                break;
        }
        // Partner and device parameters are added after the switch, so every request type includes
        // them.
        addPartnerParams();
        addDeviceInfoParams();
    }


    public enum RequestType {
        AddNewToFare, DeleteFromFare, AddNewToOrder, DeleteFromOrder
    }
}
