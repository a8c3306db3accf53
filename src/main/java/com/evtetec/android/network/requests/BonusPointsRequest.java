/*
 * Fetches the bonus point balance with a GET request that gets auth handling from
 * BaseRequestWithAuthVolley. The raw response and the delivered result are both
 * BonusPointsWrapper. UrlManager.requestBonusPoint builds the URL from the caller's params, and
 * Gson maps the response into the wrapper. parseResult then hands the wrapper to
 * BonusPointsParser.parseAndSave and returns what that call gives back.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.BonusPointsParser;
import com.evtetec.android.network.parser.errors.BonusPointsError;
import com.evtetec.android.network.parser.wrappers.BonusPointsWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class BonusPointsRequest extends BaseRequestWithAuthVolley<BonusPointsWrapper, BonusPointsError, BonusPointsWrapper> {

    private static final String TAG = "BonusPointsRequest";

    public BonusPointsRequest(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected BonusPointsWrapper parseResult(BonusPointsWrapper result) {
        // The result is the object returned by parseAndSave, not the raw wrapper as it was
        // deserialized.
        return BonusPointsParser.parseAndSave(result);
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestBonusPoint(params);
    }

    @Override
    protected GsonRequest<BonusPointsWrapper> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<BonusPointsWrapper>(getUrl(params), BonusPointsWrapper.class, null, getSuccessListener(), getErrorListener());
    }

    @Override
    protected boolean isAuthError(BonusPointsError bonusPointsError) {
        // Returns false for every error, null included, so no error from this request counts as an
        // auth failure.
        return false;
    }
}
