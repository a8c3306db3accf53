/*
 * Builds promo code requests that add a code to, or delete it from, a fare or an order. It picks
 * one of four endpoints from the request type carried by FlightsPromoCodeParams and returns the
 * parsed wrapper as is. Its error type is PromoCodeStatus rather than CommonUnknownError, and the
 * class is marked deprecated.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.beans.status.PromoCodeStatus;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.wrappers.PromoCodeWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.FlightsPromoCodeParams;

@Deprecated
public class FlightsPromoCodeRequestVolley  extends BaseRequestWithObjectVolley<PromoCodeWrapper, PromoCodeStatus, PromoCodeWrapper> {
    public static final String TAG = FlightsPromoCodeRequestVolley.class.getSimpleName();

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    public FlightsPromoCodeRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        // A params object that is not FlightsPromoCodeParams, or a request type with no matching
        // case, falls through to a null URL.
        if (params instanceof FlightsPromoCodeParams) {
            // Each case maps one request type to one endpoint; for example, DeleteFromOrder goes
            // to requestDeletePromoCodeFromOrder. A new request type needs a case here, or its URL
            // is null.
            switch (((FlightsPromoCodeParams) params).getRequestType()) {
                case AddNewToFare:
                    return UrlManager.requestAddPromoCodeToFare(params);

                case DeleteFromFare:
                    return UrlManager.requestDeletePromoCodeFromFare(params);

                case AddNewToOrder:
                    return UrlManager.requestAddPromoCodeToOrder(params);

                case DeleteFromOrder:
                    return UrlManager.requestDeletePromoCodeFromOrder(params);
            }
        }
        return null;
    }

    @Override
    protected GsonRequest<PromoCodeWrapper> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<>(this.getUrl(params), PromoCodeWrapper.class,  null,
                getSuccessListener(), getErrorListener());
    }

    @Override
    protected PromoCodeWrapper parseResult(PromoCodeWrapper result) {
        // The wrapper is the final result; nothing is converted or stored.
        return result;
    }

}
