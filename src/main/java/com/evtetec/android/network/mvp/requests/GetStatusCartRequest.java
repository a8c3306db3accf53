/*
 * Polls a cart's status and maps the JSON answer to a status result or an error. parseDataFromJson
 * treats a missing wrapper as a parse error, then scans the error list, and reads the status as a
 * plain result only when that list is null or empty.
 */
package com.evtetec.android.network.mvp.requests;

import com.evtetec.android.main.account.orders.status.OrderCartStatus;
import com.evtetec.android.main.flights.makeOrder.confirm.model.GetStatusRequestResult;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.mvp.BaseRequest;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.CreateCartError;
import com.evtetec.android.network.parser.wrappers.GetStatusCartWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.google.gson.Gson;

/**
 * Cart status poll. Errors in the answer win over its status, except an UnknownError on a cart in
 * ManualMode: that is a partial reservation, which goes on to payment like WaitingForPayment.
 */
public class GetStatusCartRequest extends BaseRequest<GetStatusRequestResult, CreateCartError> {

    public GetStatusCartRequest(String requestTag) {
        super(requestTag);
    }

    @Override
    protected String getUrlWithGetParams(AbstractGetRequestParams params) {
        return UrlManager.requestGetStatusCart(params);
    }

    @Override
    protected BaseWrapperDeserialization<GetStatusRequestResult, CreateCartError> parseDataFromJson(Gson gson, String rawResponse) {
        GetStatusCartWrapper wrapper = gson.fromJson(rawResponse, GetStatusCartWrapper.class);
        if (wrapper == null) {
            return generateParseError();
        }
        if (wrapper.getErrors() != null && !wrapper.getErrors().isEmpty()) {
            for (GetStatusCartWrapper.CreateCartErrorWithDescription error : wrapper.getErrors()) {
                // Every error is checked before the first one is reported, so an UnknownError
                // anywhere in the list counts: errors [X, UnknownError] on a ManualMode cart still
                // give WaitingForPayment, with the third argument set to true.
                if (error.getName() == CreateCartError.UnknownError && wrapper.getStatus() == OrderCartStatus.ManualMode) {
                    return new BaseWrapperDeserialization<>(
                            new GetStatusRequestResult(OrderCartStatus.WaitingForPayment, wrapper.getInvoiceNumber(), true));
                }
            }
            // Only the first error is reported and the others are dropped; a null name falls back
            // to CreateCartError.Unknown, which is a different constant from UnknownError.
            GetStatusCartWrapper.CreateCartErrorWithDescription first = wrapper.getErrors().get(0);
            CreateCartError name = first.getName() != null ? first.getName() : CreateCartError.Unknown;
            return getDataError(new BaseDeserializerError<>(first.getDescription(), name));
        }
        return new BaseWrapperDeserialization<>(new GetStatusRequestResult(wrapper.getStatus(), wrapper.getInvoiceNumber()));
    }
}
