/*
 * Sends a profile update as a GET request whose URL is built from the params. The decoded
 * UpdateProfileInfoWrapper is returned unchanged. It extends the auth-aware base request, but it
 * reports no UpdateProfileInfoError as an authorization error.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.UpdateProfileInfoError;
import com.evtetec.android.network.parser.wrappers.UpdateProfileInfoWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class UpdateProfileRequestVolley extends BaseRequestWithAuthVolley<UpdateProfileInfoWrapper, UpdateProfileInfoError, UpdateProfileInfoWrapper> {
    public static final String TAG = UpdateProfileRequestVolley.class.getSimpleName();

    public UpdateProfileRequestVolley(VolleyManager mVolleyManager) {
        super(mVolleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected UpdateProfileInfoWrapper parseResult(UpdateProfileInfoWrapper result) {
        // The response wrapper is itself the result. Nothing is extracted from it.
        return result;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestUpdateProfile(params);
    }

    @Override
    protected GsonRequest<UpdateProfileInfoWrapper> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<>(getUrl(params), UpdateProfileInfoWrapper.class, null,
                getSuccessListener(), getErrorListener());
    }

    /**
     * Always returns false, so no error from this request is classed as an authorization failure
     * by the auth base class.
     */
    @Override
    protected boolean isAuthError(UpdateProfileInfoError error) {
        return false;
    }
}
