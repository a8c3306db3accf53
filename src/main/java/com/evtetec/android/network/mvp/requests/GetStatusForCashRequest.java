/*
 * Polls a cash order and maps the JSON answer to an order status and real order id, or to an
 * error. A missing wrapper, order or order status counts as a parse error, and a status error from
 * the server is handed on as the data error.
 */
package com.evtetec.android.network.mvp.requests;

import com.evtetec.android.main.flights.makeOrder.confirm.model.GetStatusForCashRequestResult;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.mvp.BaseRequest;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.CreateCartError;
import com.evtetec.android.network.parser.wrappers.GetStatusOrderForCashWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.google.gson.Gson;

/**
 * Status poll of a cash order, by its process info id.
 */
public class GetStatusForCashRequest extends BaseRequest<GetStatusForCashRequestResult, CreateCartError> {

    public GetStatusForCashRequest(String requestTag) {
        super(requestTag);
    }

    @Override
    protected String getUrlWithGetParams(AbstractGetRequestParams params) {
        return UrlManager.requestGetStatusOrderWithCash(params);
    }

    @Override
    protected BaseWrapperDeserialization<GetStatusForCashRequestResult, CreateCartError> parseDataFromJson(Gson gson, String rawResponse) {
        GetStatusOrderForCashWrapper wrapper = gson.fromJson(rawResponse, GetStatusOrderForCashWrapper.class);
        if (wrapper == null) {
            return generateParseError();
        }
        if (wrapper.getStatusError() != null) {
            // Unlike CreateOrderWithCashRequest, no order id goes with this error; the status
            // error is passed as it is.
            return getDataError(wrapper.getStatusError());
        }
        GetStatusOrderForCashWrapper.OrderType order = wrapper.getOrder();
        if (order == null || order.getStatus() == null) {
            return generateParseError();
        }
        // The status moves between the two enums by constant name, so valueOf throws
        // IllegalArgumentException when the wrapper's status has a name that OrderStatusType
        // lacks.
        return new BaseWrapperDeserialization<>(new GetStatusForCashRequestResult(
                GetStatusForCashRequestResult.OrderStatusType.valueOf(order.getStatus().name()),
                order.getRealOrderId()));
    }
}
