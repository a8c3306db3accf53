/*
 * Asks the server to hide an order and returns the parsed HideOrderWrapper unchanged. It extends
 * the authenticated request base, and isAuthError tells that base which error value means the
 * action needs authorization.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.HideOrderError;
import com.evtetec.android.network.parser.wrappers.HideOrderWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class HideOrderRequest extends BaseRequestWithAuthVolley<HideOrderWrapper, HideOrderError, HideOrderWrapper> {

    private static final String TAG = HideOrderRequest.class.getSimpleName();

    public HideOrderRequest(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected boolean isAuthError(HideOrderError errorResult){
        return errorResult == HideOrderError.ActionRequiresAuthorization;
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestHideOrder(params);
    }

    @Override
    protected GsonRequest<HideOrderWrapper> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<> (this.getUrl(params), HideOrderWrapper.class, null,
                getSuccessListener(), getErrorListener());
    }

    @Override
    protected HideOrderWrapper parseResult(HideOrderWrapper result) {
        // The wrapper itself is the final result; nothing is stored or converted.
        return result;
    }

}
