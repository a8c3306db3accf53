/*
 * Request that creates a cash order: its URL comes from UrlManager with the request params, and
 * parseDataFromJson turns the JSON answer into a result or an error. A missing wrapper is a parse
 * error, a status error becomes a data error, and otherwise the real order id and process info id
 * form the result.
 */
package com.evtetec.android.network.mvp.requests;

import com.evtetec.android.main.flights.makeOrder.confirm.model.CreateCartForCashResult;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.mvp.BaseRequest;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.CreateCartError;
import com.evtetec.android.network.parser.wrappers.CreateOrderForCashWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.google.gson.Gson;

/**
 * Creates an order paid in cash. An error carries the created order id as its raw text (the caller
 * keeps it when the order already exists for this request).
 */
public class CreateOrderWithCashRequest extends BaseRequest<CreateCartForCashResult, CreateCartError> {

    public CreateOrderWithCashRequest(String requestTag) {
        super(requestTag);
    }

    @Override
    protected String getUrlWithGetParams(AbstractGetRequestParams params) {
        return UrlManager.requestCreateOrderWithCash(params);
    }

    @Override
    protected BaseWrapperDeserialization<CreateCartForCashResult, CreateCartError> parseDataFromJson(Gson gson, String rawResponse) {
        CreateOrderForCashWrapper wrapper = gson.fromJson(rawResponse, CreateOrderForCashWrapper.class);
        // Gson returns null for empty input, so an empty body ends here.
        if (wrapper == null) {
            return generateParseError();
        }
        if (wrapper.getStatusError() != null) {
            return getDataError(new BaseDeserializerError<>(wrapper.getRealOrderId(), wrapper.getStatusError()));
        }
        // The process info id is the key that GetStatusForCashRequest polls by.
        return new BaseWrapperDeserialization<>(new CreateCartForCashResult(wrapper.getRealOrderId(), wrapper.getProcessInfoId()));
    }
}
