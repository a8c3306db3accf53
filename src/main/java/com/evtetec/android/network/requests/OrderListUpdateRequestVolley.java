/*
 * Fetches an update of the order list through BaseRequestWithAuthVolley. The response decodes into
 * an OrdersListWrapper, and OrdersListParser.parseAndSave produces the wrapper that is returned.
 * Only the Forbidden error is reported as an auth error.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.OrdersListParser;
import com.evtetec.android.network.parser.errors.OrdersListError;
import com.evtetec.android.network.parser.wrappers.OrdersListWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class OrderListUpdateRequestVolley extends
        BaseRequestWithAuthVolley<OrdersListWrapper, OrdersListError, OrdersListWrapper> {
    private static final String TAG = OrderListUpdateRequestVolley.class.getSimpleName();
    public static final long DEFAULT_DATE_UPDATE_OF_ORDERS = 1218202489000L;

    public OrderListUpdateRequestVolley(VolleyManager manager) {
        super(manager);
    }

    @Override
    protected boolean isAuthError( OrdersListError error ) {
        return error == OrdersListError.Forbidden;
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected OrdersListWrapper parseResult( OrdersListWrapper wrapper ) {
        // The returned wrapper is whatever parseAndSave gives back, which need not be the object
        // passed in.
        return OrdersListParser.parseAndSave( wrapper );
    }

    @Override
    protected String getUrlWithParams( AbstractGetRequestParams abstractRequestParams ) {
        return UrlManager.requestOrderListUpdate( abstractRequestParams );
    }

    @Override
    protected GsonRequest<OrdersListWrapper> getGsonRequest( AbstractGetRequestParams p ) {
        // Unlike the other requests shown, this one passes an extra sixth argument, 100000, to the
        // longer GsonRequest constructor.
        return new GsonRequest<>( getUrl( p ), OrdersListWrapper.class, null,
                                  getSuccessListener(), getErrorListener(), 100000 );
    }
}
