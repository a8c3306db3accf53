/*
 * Sends the add-passenger request through the authorization-aware base class and reduces the
 * parsed AddOrChangePassengerWrapper to the new passenger id string. The base class builds the
 * request via getGsonRequest, which takes its URL from UrlManager through getUrl and wires in the
 * shared success and error listeners.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.AddOrChangePassengerError;
import com.evtetec.android.network.parser.wrappers.AddOrChangePassengerWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class AddPassengerRequestVolley extends BaseRequestWithAuthVolley<AddOrChangePassengerWrapper, AddOrChangePassengerError, String> {

    private static final String TAG = "AddPassengerRequestVolley";

    public AddPassengerRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected boolean isAuthError(AddOrChangePassengerError error) {
        // Only NotAuthorized is turned into NetworkError.AuthError by the base class; every other
        // error code goes to onDataError.
        return error == AddOrChangePassengerError.NotAuthorized;
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String parseResult(AddOrChangePassengerWrapper wrapper) {
        // A null wrapper reaches this method when the response body was null, and returning null
        // then makes the base class report a server error; a wrapper without an id yields the
        // wrapper's own parse error instead.
        return wrapper != null && wrapper.getPassengerId() != null
                ? wrapper.getPassengerId()
                : null;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestAddPassenger(params);
    }

    @Override
    protected GsonRequest<AddOrChangePassengerWrapper> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<>(getUrl(params), AddOrChangePassengerWrapper.class,
                null, getSuccessListener(), getErrorListener());
    }
}
