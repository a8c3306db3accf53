/*
 * Fetches one order's full details. The response decodes into a
 * BaseListsWrapper.OrderFullDetailsList, and OrderParser.parseAndSave turns it into a list of
 * OrderBean. parseResult keeps only the first entry, which matches the single OrderBean result
 * type given to BaseRequestWithArrayVolley.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.account.orders.beans.OrderBean;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.OrderParser;
import com.evtetec.android.network.parser.wrappers.BaseListsWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

import java.util.List;

public class OrderRequestVolley extends BaseRequestWithArrayVolley<BaseListsWrapper.OrderFullDetailsList, OrderBean> {
    private static final String TAG = OrderRequestVolley.class.getSimpleName();

    public OrderRequestVolley(VolleyManager manager) {
        super(manager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected OrderBean parseResult(BaseListsWrapper.OrderFullDetailsList wrapper) {
        // A null list yields a null result. A non-null list must hold at least one order, because
        // get(0) on an empty list throws IndexOutOfBoundsException, and any orders after the first
        // are left out of the result.
        List<OrderBean> order = OrderParser.parseAndSave(wrapper);
        return order != null ? order.get(0) : null;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams abstractRequestParams) {
        return UrlManager.requestOrder(abstractRequestParams);
    }

    @Override
    protected GsonRequest<BaseListsWrapper.OrderFullDetailsList> getGsonRequest(AbstractGetRequestParams p) {
        return new GsonRequest<>(getUrl(p), BaseListsWrapper.OrderFullDetailsList.class, null,
                getSuccessListener(), getErrorListener());
    }
}
