/*
 * Buys a promo code with a GET request whose URL UrlManager.requestBuyPromoCode builds from the
 * caller's params, with auth handling from BaseRequestWithAuthVolley. Gson maps the response to
 * BuyPromoCodeWrapper. parseResult first writes the personal account amount to PreferenceManager
 * under "key_bonus_points" and then returns the same wrapper unchanged.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.BuyPromoCodeError;
import com.evtetec.android.network.parser.wrappers.BuyPromoCodeWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.core.common.utils.PreferenceManager;

public class BuyPromoCodeRequest  extends BaseRequestWithAuthVolley<BuyPromoCodeWrapper, BuyPromoCodeError, BuyPromoCodeWrapper> {

    private static final String TAG = "BuyPromoCodeRequest";

    public BuyPromoCodeRequest(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected BuyPromoCodeWrapper parseResult(BuyPromoCodeWrapper result) {
        // Needs a non-null result that has a personal account. The amount is stored before the
        // wrapper is returned, so the saved balance is updated on every successful parse.
        PreferenceManager.INSTANCE.put("key_bonus_points", result.getPersonalAccount().getAmount());
        return result;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestBuyPromoCode(params);
    }

    @Override
    protected GsonRequest<BuyPromoCodeWrapper> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<BuyPromoCodeWrapper>(getUrl(params), BuyPromoCodeWrapper.class, null, getSuccessListener(), getErrorListener());
    }

    @Override
    protected boolean isAuthError(BuyPromoCodeError buyPromoCodeError) {
        // Every error value, whatever it is, is reported as not an auth error.
        return false;
    }
}
