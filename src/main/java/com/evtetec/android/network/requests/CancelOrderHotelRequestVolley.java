/*
 * Cancels a hotel order and can send it two ways. getGsonRequest builds a GET whose URL
 * UrlManager.requestCancelOrderHotel derives from params. getGsonPostRequest posts params to
 * getUrl(null). Both map the response to CancelOrderHotelWrapper and share the same success and
 * error listeners, and parseResult returns the wrapper unchanged. No error is classed as an auth
 * error.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.network.GsonPostRequest;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CancelOrderHotelError;
import com.evtetec.android.network.parser.wrappers.CancelOrderHotelWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;

public class CancelOrderHotelRequestVolley extends BaseRequestWithAuthVolley<CancelOrderHotelWrapper, CancelOrderHotelError, CancelOrderHotelWrapper> {

    private static final String TAG = "CancelOrderHotelRequestVolley";

    public CancelOrderHotelRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestCancelOrderHotel(params);
    }

    @Override
    protected GsonRequest<CancelOrderHotelWrapper> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<CancelOrderHotelWrapper>(getUrl(params), CancelOrderHotelWrapper.class, null, getSuccessListener(), getErrorListener());
    }

    @Override
    protected GsonPostRequest<CancelOrderHotelWrapper> getGsonPostRequest(AbstractPostSerializeJsonRequestParams params) {
        // Unlike the GET path, getUrl receives null here, and params go only into the posted
        // request.
        return new GsonPostRequest<CancelOrderHotelWrapper>(getUrl(null), CancelOrderHotelWrapper.class, null, getSuccessListener(), getErrorListener(), params);
    }

    @Override
    protected boolean isAuthError(CancelOrderHotelError error) {
        // Returns false for every error, so no error from either path is reported as an auth
        // failure.
        return false;
    }

    @Override
    protected CancelOrderHotelWrapper parseResult(CancelOrderHotelWrapper result) {
        return result;
    }
}
