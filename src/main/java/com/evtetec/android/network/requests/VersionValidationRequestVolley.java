/*
 * Asks the server whether this app version is acceptable. The URL is built from the caller's
 * params. The body is decoded as VersionValidationResponse, and only its inner Result object is
 * returned to callers.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.VersionValidationError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.refactor.model.response.VersionValidationResponse;

/**
 * Проверка версии приложения
 */
public class VersionValidationRequestVolley extends BaseRequestWithObjectVolley<VersionValidationResponse, VersionValidationError, VersionValidationResponse.Result> {
    private final static String TAG = VersionValidationRequestVolley.class.getSimpleName();

    public VersionValidationRequestVolley(VolleyManager mVolleyManager) {
        super(mVolleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected VersionValidationResponse.Result parseResult(VersionValidationResponse result) {
        // The wrapper is unwrapped here. If result itself were null, this line would throw
        // NullPointerException.
        return result.getResult();

    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        // The query string comes entirely from the params object that the caller supplies.
        return UrlManager.requestVersionValidation(params);
    }

    @Override
    protected GsonRequest<VersionValidationResponse> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<>(getUrl(params), VersionValidationResponse.class, null,
                getSuccessListener(), getErrorListener());
    }
}
