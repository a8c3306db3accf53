/*
 * Fetches offer details. UrlManager.requestOfferDetails builds the address from the given
 * parameters, and the response is decoded into an OfferDetailsWrapper. parseResult returns only
 * the wrapper's nested Result, and CommonUnknownError is the error type.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.hotels.beans.OfferDetailsWrapper;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class OfferDetailsRequestVolley extends
        BaseRequestWithObjectVolley<OfferDetailsWrapper, CommonUnknownError, OfferDetailsWrapper.Result> {
    public static final String TAG = OfferDetailsRequestVolley.class.getSimpleName();
    
    public OfferDetailsRequestVolley(VolleyManager manager) {
        super(manager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected OfferDetailsWrapper.Result parseResult(OfferDetailsWrapper errorResponse) {
        return errorResponse.getResult();
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams abstractRequestParams) {
        return UrlManager.requestOfferDetails(abstractRequestParams);
    }

    @Override
    protected GsonRequest<OfferDetailsWrapper> getGsonRequest(AbstractGetRequestParams p) {
        return new GsonRequest<>(getUrl(p),
                OfferDetailsWrapper.class, null,
                getSuccessListener(), getErrorListener());
    }
}
