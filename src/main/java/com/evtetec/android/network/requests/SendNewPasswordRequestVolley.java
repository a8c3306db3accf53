/*
 * Asks the server to send a new password, using a GET whose URL is built from the given params.
 * The response wrapper is passed back unchanged, and errors are typed as SendNewPasswordError.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.SendNewPasswordError;
import com.evtetec.android.network.parser.wrappers.SendNewPasswordWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class SendNewPasswordRequestVolley extends BaseRequestWithObjectVolley<SendNewPasswordWrapper, SendNewPasswordError, SendNewPasswordWrapper> {

    private static final String TAG = SendNewPasswordRequestVolley.class.getSimpleName();

    public SendNewPasswordRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected SendNewPasswordWrapper parseResult(SendNewPasswordWrapper data) {
        // No conversion happens; callers read the fields of the wrapper themselves.
        return data;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        // All request data, such as the account details held in params, travels in the URL.
        return UrlManager.requestSendNewPassword(params);
    }

    @Override
    protected GsonRequest<SendNewPasswordWrapper> getGsonRequest(AbstractGetRequestParams params) {
        // The request has no trailing numeric argument, like the search-state request.
        return new GsonRequest<>(getUrl(params), SendNewPasswordWrapper.class, null, getSuccessListener(),
                getErrorListener());
    }
}
