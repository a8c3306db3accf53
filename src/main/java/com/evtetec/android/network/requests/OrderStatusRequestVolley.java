/*
 * Fetches an order status. The response decodes into an OrderStatusBean, which parseResult returns
 * unchanged, so the wrapper and result types are the same class; HotelOrderProcessError is the
 * error type.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.hotels.beans.OrderStatusBean;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.HotelOrderProcessError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class OrderStatusRequestVolley extends
        BaseRequestWithObjectVolley<OrderStatusBean, HotelOrderProcessError, OrderStatusBean> {
    public static final String TAG = OrderStatusRequestVolley.class.getSimpleName();

    public OrderStatusRequestVolley(VolleyManager manager) {
        super(manager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected OrderStatusBean parseResult(OrderStatusBean errorResponse) {
        return errorResponse;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams abstractRequestParams) {
        // UrlManager.requestOrderStatus builds the address from the given params.
        return UrlManager.requestOrderStatus(abstractRequestParams);
    }

    @Override
    protected GsonRequest<OrderStatusBean> getGsonRequest(AbstractGetRequestParams p) {
        return new GsonRequest<>(getUrl(p),
                OrderStatusBean.class, null,
                getSuccessListener(), getErrorListener());
    }
}
