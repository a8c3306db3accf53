/*
 * Requests a recalculation of bonus points and hands the parsed BonusPointsRecalculateWrapper to
 * the listener unchanged. It uses the authorization-aware base, but isAuthError returns false, so
 * every server error code goes to onDataError and only a Volley AuthFailureError still becomes
 * NetworkError.AuthError.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.BonusPointsRecalculateError;
import com.evtetec.android.network.parser.wrappers.BonusPointsRecalculateWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

/**
 * Запрос на пересчёт бонусных баллов.
 * <p>Метод - GET</p>
 */
public class BonusPointsRecalculateRequest extends BaseRequestWithAuthVolley<BonusPointsRecalculateWrapper, BonusPointsRecalculateError, BonusPointsRecalculateWrapper> {

    /**
     * Public, so other code can refer to the same tag that is used for cancelling and caching.
     */
    public static final String TAG = "BonusPointsRecalculateRequest";

    public BonusPointsRecalculateRequest(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestBonusPointsRecalculate(params);
    }

    @Override
    protected GsonRequest<BonusPointsRecalculateWrapper> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<>(getUrl(params), BonusPointsRecalculateWrapper.class, null, getSuccessListener(), getErrorListener());
    }

    @Override
    protected boolean isAuthError(BonusPointsRecalculateError error) {
        return false;
    }

    @Override
    protected BonusPointsRecalculateWrapper parseResult(BonusPointsRecalculateWrapper result) {
        // Returning the wrapper itself means that any non-null wrapper without an error counts as
        // success, while a null wrapper is reported as ServerError.
        return result;
    }
}
