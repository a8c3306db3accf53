/*
 * Deletes a passenger with a GET whose URL UrlManager.requestDeletePassenger builds from params,
 * and delivers the passenger id from the response as a String. Gson maps the response to
 * DeletePassengerWrapper, and parseResult pulls the id from it. isAuthError marks only
 * NotAuthorized as an authorization failure.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.DeletePassengerError;
import com.evtetec.android.network.parser.wrappers.DeletePassengerWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class DeletePassengerRequestVolley extends BaseRequestWithAuthVolley<DeletePassengerWrapper, DeletePassengerError, String> {

    private static final String TAG = "DeletePassengerRequestVolley";

    public DeletePassengerRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected boolean isAuthError(DeletePassengerError error) {
        // Only NotAuthorized counts. Any other error, or null, is not an auth error.
        return DeletePassengerError.NotAuthorized.equals(error);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String parseResult(DeletePassengerWrapper result) {
        // A null response or a missing id both give null instead of throwing, so callers must
        // expect a null result.
        if (result == null || result.getPassengerId() == null) return null;
        return result.getPassengerId();
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestDeletePassenger(params);
    }

    @Override
    protected GsonRequest<DeletePassengerWrapper> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<DeletePassengerWrapper>(getUrl(params), DeletePassengerWrapper.class, null, getSuccessListener(), getErrorListener());
    }
}
