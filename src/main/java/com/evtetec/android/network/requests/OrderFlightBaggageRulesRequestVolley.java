/*
 * Fetches baggage rules for a flight order through BaseRequestWithAuthVolley. The response is
 * decoded straight into an OrderFlightBaggageRulesBean. parseResult passes that bean, together
 * with the order number saved while the address was built, to OrderFlightBaggageRulesParser.parse.
 * getUrlWithParams must therefore run first on the same instance.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.account.orders.receipt.beans.OrderFlightBaggageRulesBean;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.OrderFlightBaggageRulesParser;
import com.evtetec.android.network.parser.errors.OrderFlightBaggageRulesError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.OrderFlightBaggageRulesParams;

public class OrderFlightBaggageRulesRequestVolley extends BaseRequestWithAuthVolley<OrderFlightBaggageRulesBean, OrderFlightBaggageRulesError, OrderFlightBaggageRulesBean> {
    private static final String TAG = OrderFlightBaggageRulesRequestVolley.class.getSimpleName();
    /**
     * Order number taken from the params in getUrlWithParams; it is null until that method runs.
     */
    private String mOrderNumber;

    public OrderFlightBaggageRulesRequestVolley(VolleyManager
            manager) {
        super(manager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected OrderFlightBaggageRulesBean parseResult(OrderFlightBaggageRulesBean wrapper) {
        return OrderFlightBaggageRulesParser.parse(wrapper, mOrderNumber);
    }

    @Override
    protected String getUrlWithParams( AbstractGetRequestParams abstractRequestParams ) {
        // The cast needs OrderFlightBaggageRulesParams; a different params type throws
        // ClassCastException.
        mOrderNumber = ((OrderFlightBaggageRulesParams)abstractRequestParams).getOrderNumber();
        return UrlManager.requestBaggageRules( abstractRequestParams );
    }

    @Override
    protected GsonRequest<OrderFlightBaggageRulesBean> getGsonRequest( AbstractGetRequestParams p ) {
        return new GsonRequest<>( getUrl( p ), OrderFlightBaggageRulesBean.class, null,
                getSuccessListener(), getErrorListener() );
    }

    @Override
    protected boolean isAuthError( OrderFlightBaggageRulesError error ) {
        return false;
    }
}
