/*
 * Sends an authenticated POST for an insurance refund, where the URL is built from GET-style
 * parameters and the body is an empty serialize params object. Callers use
 * requestPost(AbstractGetRequestParams), which stores those parameters in a field before
 * delegating. getGsonPostRequest later reads that field to build the URL, so the field must be set
 * before the request is built. The server response is returned unchanged, and a Forbidden error is
 * reported as an authorization error.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.network.GsonPostRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.RefundInsuranceError;
import com.evtetec.android.network.parser.wrappers.RefundInsuranceWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;

public class RefundInsuranceRequestVolley extends BaseRequestWithAuthVolley<RefundInsuranceWrapper, RefundInsuranceError, RefundInsuranceWrapper> {

    public static final String TAG = RefundInsuranceRequestVolley.class.getSimpleName();

    /**
     * Set by requestPost and read by getGsonPostRequest, so it is state shared between the two
     * calls on the same instance.
     */
    private AbstractGetRequestParams getParams;

    public RefundInsuranceRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected boolean isAuthError(RefundInsuranceError error) {
        // Only Forbidden counts as an authorization failure; every other error value returns
        // false.
        return error== RefundInsuranceError.Forbidden;
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected RefundInsuranceWrapper parseResult(RefundInsuranceWrapper data) {
        return data;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestRefundInsurances(params);
    }

    @Override
    protected GsonPostRequest<RefundInsuranceWrapper> getGsonPostRequest(AbstractPostSerializeJsonRequestParams params) {
        // The URL comes from the stored getParams field, not from the params argument, which is
        // passed only as the request body.
        GsonPostRequest<RefundInsuranceWrapper> gsonRequest = new GsonPostRequest<>(getUrl(getParams), RefundInsuranceWrapper.class, null, getSuccessListener(),
                getErrorListener(),params);
        // The body is sent as form-encoded rather than JSON.
        gsonRequest.setContentType("application/x-www-form-urlencoded");
        return gsonRequest;
    }

    public void requestPost(AbstractGetRequestParams getParams) {
        this.getParams = getParams;
        // The body object is new and carries nothing; all request data travels in the URL built
        // from getParams.
        super.requestPost(new AbstractPostSerializeJsonRequestParams());
    }
}
