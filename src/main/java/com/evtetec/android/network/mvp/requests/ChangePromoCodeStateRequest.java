/*
 * Adds a promo code to a fare or an order, or removes it from one, and reports which of these four
 * actions succeeded. getUrlWithGetParams picks the endpoint from the params' request type and
 * stores that type, which parseDataFromJson returns on success. The URL must therefore be built on
 * this instance before the response is parsed.
 */
package com.evtetec.android.network.mvp.requests;

import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.mvp.BaseRequest;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.PromoCodeError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.FlightsPromoCodeParams;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class ChangePromoCodeStateRequest extends BaseRequest<FlightsPromoCodeParams.RequestType, PromoCodeError> {

    /**
     * Holds the last request type seen by getUrlWithGetParams. Params of another class leave it
     * unchanged and give a null URL.
     */
    private FlightsPromoCodeParams.RequestType type;

    public ChangePromoCodeStateRequest(String requestTag) {
        super(requestTag);
    }

    @Override
    protected String getUrlWithGetParams(AbstractGetRequestParams abstractGetRequestParams) {
        if (abstractGetRequestParams instanceof FlightsPromoCodeParams) {
            type = ((FlightsPromoCodeParams) abstractGetRequestParams).getRequestType();
            switch (type) {
                case AddNewToFare:
                    return UrlManager.requestAddPromoCodeToFare(abstractGetRequestParams);
                case DeleteFromFare:
                    return UrlManager.requestDeletePromoCodeFromFare(abstractGetRequestParams);
                case AddNewToOrder:
                    return UrlManager.requestAddPromoCodeToOrder(abstractGetRequestParams);
                case DeleteFromOrder:
                    return UrlManager.requestDeletePromoCodeFromOrder(abstractGetRequestParams);
            }
        }
        return null;
    }

    @Override
    protected BaseWrapperDeserialization<FlightsPromoCodeParams.RequestType, PromoCodeError> parseDataFromJson(Gson gson, String rawResponse) {
        JsonObject rootObject = gson.fromJson(rawResponse, JsonObject.class);
        // Both Result and PromoCheckResponse must be non-empty strings, otherwise the error is
        // Unknown. Success needs Result OK together with Valid. InvalidOrderType is matched by its
        // enum name, and any other response text, for example Result OK with Expired, is handed to
        // the text-based error mapping.
        if (isContainsNotEmptyString(rootObject, "Result") && isContainsNotEmptyString(rootObject, "PromoCheckResponse")) {
            String result = rootObject.get("Result").getAsString();
            String promoCheckResponse = rootObject.get("PromoCheckResponse").getAsString();
            if (result.equals("OK") && promoCheckResponse.equals("Valid")) {
                return new BaseWrapperDeserialization<>(type);
            } else if (promoCheckResponse.equals(PromoCodeError.InvalidOrderType.name())) {
                return getDataError(new BaseDeserializerError<>(PromoCodeError.InvalidOrderType));
            } else {
                return getDataError(new BaseDeserializerError<>(promoCheckResponse, PromoCodeError.class));
            }
        } else {
            return getDataError(new BaseDeserializerError<>(PromoCodeError.Unknown));
        }
    }
}
