/*
 * Changes the user's password with a GET whose URL UrlManager.requestChangePassword builds from
 * params. No separate body is passed to GsonRequest, so params are used only through the URL. Gson
 * maps the response to ChangeUserPasswordWrapper, and parseResult returns it unchanged.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.ChangeUserPasswordError;
import com.evtetec.android.network.parser.wrappers.ChangeUserPasswordWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class ChangePasswordRequestVolley extends BaseRequestWithAuthVolley<ChangeUserPasswordWrapper, ChangeUserPasswordError, ChangeUserPasswordWrapper> {

    private static final String TAG = "ChangePasswordRequestVolley";

    public ChangePasswordRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestChangePassword(params);
    }

    @Override
    protected GsonRequest<ChangeUserPasswordWrapper> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<ChangeUserPasswordWrapper>(getUrl(params), ChangeUserPasswordWrapper.class, null, getSuccessListener(), getErrorListener());
    }

    @Override
    protected boolean isAuthError(ChangeUserPasswordError changePasswordError) {
        // Every value, null included, yields false, so no password-change error counts as an auth
        // failure.
        return false;
    }

    @Override
    protected ChangeUserPasswordWrapper parseResult(ChangeUserPasswordWrapper result) {
        return result;
    }
}
