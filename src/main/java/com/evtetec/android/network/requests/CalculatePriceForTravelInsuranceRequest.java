/*
 * Posts a price calculation and turns the response into a TravelInsurancePricesBean through
 * CalculatePriceParser.parseTravelInsurances. The two-argument requestPost records the currency in
 * a field and then calls the inherited requestPost(params). parseResult uses that field once the
 * response arrives. The request goes to the fixed calculate-price URL, and params are not used to
 * build it.
 */
package com.evtetec.android.network.requests;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsurancePricesBean;
import com.evtetec.android.network.GsonPostRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.CalculatePriceParser;
import com.evtetec.android.network.parser.errors.CalculatePriceError;
import com.evtetec.android.network.parser.wrappers.CalculatePriceWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;

@Deprecated
public class CalculatePriceForTravelInsuranceRequest extends BaseRequestWithObjectVolley<CalculatePriceWrapper, CalculatePriceError, TravelInsurancePricesBean> {

    public static final String TAG = "CalculatePriceForTravelInsuranceRequest";

    /**
     * Currency used to read the response. It is null unless requestPost(params, currency) ran
     * first, and each later call on the same instance replaces it.
     */
    private Currency currency = null;

    public CalculatePriceForTravelInsuranceRequest(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected TravelInsurancePricesBean parseResult(CalculatePriceWrapper result) {
        return CalculatePriceParser.parseTravelInsurances(result, currency);
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestCalculatePrice();
    }

    @Override
    protected GsonPostRequest<CalculatePriceWrapper> getGsonPostRequest(AbstractPostSerializeJsonRequestParams params) {
        // getUrl gets null here. This class's getUrlWithParams ignores its argument, and the
        // request data travels in params rather than in the URL.
        return new GsonPostRequest<CalculatePriceWrapper>(getUrl(null), CalculatePriceWrapper.class, null, getSuccessListener(), getErrorListener(), params);
    }

    public void requestPost(AbstractPostSerializeJsonRequestParams params, Currency currency) {
        this.currency = currency;
        requestPost(params);
    }
}
