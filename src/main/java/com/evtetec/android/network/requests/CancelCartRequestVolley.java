/*
 * Cancels a cart with a POST to the fixed address from UrlManager.requestCancelCart, with the
 * request data carried in params rather than in the URL. The response becomes a CancelCartWrapper,
 * which parseResult passes through unchanged. isAuthError tells BaseRequestWithAuthVolley which
 * errors count as authorization failures.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.network.GsonPostRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CancelCartError;
import com.evtetec.android.network.parser.wrappers.CancelCartWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;

public class CancelCartRequestVolley extends BaseRequestWithAuthVolley<CancelCartWrapper, CancelCartError, CancelCartWrapper> {

    private static final String TAG = "CancelCartRequestVolley";

    public CancelCartRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected boolean isAuthError(CancelCartError error) {
        // Forbidden and NotAuthorized are the only auth errors. Calling equals on the constants
        // returns false for null, so a null error is not one either.
        return CancelCartError.Forbidden.equals(error) || CancelCartError.NotAuthorized.equals(error);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestCancelCart();
    }

    @Override
    protected GsonPostRequest<CancelCartWrapper> getGsonPostRequest(AbstractPostSerializeJsonRequestParams params) {
        return new GsonPostRequest<CancelCartWrapper>(getUrl(null), CancelCartWrapper.class, null, getSuccessListener(), getErrorListener(), params);
    }

    @Override
    protected CancelCartWrapper parseResult(CancelCartWrapper result) {
        return result;
    }
}
