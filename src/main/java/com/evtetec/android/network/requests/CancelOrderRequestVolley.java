/*
 * Cancels an order with a GET whose URL UrlManager.requestCancelOrder builds from the caller's
 * params. Gson maps the response to CancelOrderWrapper, and parseResult returns it as is.
 * isAuthError returns false for every error, so none is reported as an auth failure.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CancelOrderError;
import com.evtetec.android.network.parser.wrappers.CancelOrderWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class CancelOrderRequestVolley extends BaseRequestWithAuthVolley<CancelOrderWrapper, CancelOrderError, CancelOrderWrapper> {

    private static final String TAG = "CancelOrderRequestVolley";

    public CancelOrderRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestCancelOrder(params);
    }

    @Override
    protected GsonRequest<CancelOrderWrapper> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<CancelOrderWrapper>(getUrl(params), CancelOrderWrapper.class, null, getSuccessListener(), getErrorListener());
    }

    @Override
    protected boolean isAuthError(CancelOrderError error) {
        return false;
    }

    @Override
    protected CancelOrderWrapper parseResult(CancelOrderWrapper result) {
        // No conversion takes place: the deserialized wrapper is itself the delivered result.
        return result;
    }
}
