/*
 * Fetches the passenger list through BaseRequestWithAuthVolley, and the class is marked
 * deprecated. The fixed address ignores the params, and the response decodes into a
 * PassengerWrapper. PassengerParser.parseAndSave yields the wrapper that is returned, and only
 * UserProfileNotFound counts as an auth error.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.PassengerParser;
import com.evtetec.android.network.parser.errors.PassengerError;
import com.evtetec.android.network.parser.wrappers.PassengerWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

@Deprecated
public class PassengerListRequestVolley extends BaseRequestWithAuthVolley<PassengerWrapper, PassengerError, PassengerWrapper> {
    public static final String TAG = PassengerListRequestVolley.class.getSimpleName();

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    public PassengerListRequestVolley(VolleyManager manager) {
        super(manager);
    }

    @Override
    protected boolean isAuthError(PassengerError error) {
        return (error == PassengerError.UserProfileNotFound);
    }

    @Override
    protected PassengerWrapper parseResult(PassengerWrapper wrapper) {
        return PassengerParser.parseAndSave(wrapper);
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams abstractRequestParams) {
        return UrlManager.requestGetPassengers();
    }

    @Override
    protected GsonRequest<PassengerWrapper> getGsonRequest(AbstractGetRequestParams p) {
        return new GsonRequest<>(getUrl(p), PassengerWrapper.class, null,
                getSuccessListener(), getErrorListener());
    }
}
