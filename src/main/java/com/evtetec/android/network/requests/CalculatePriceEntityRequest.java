/*
 * Posts a price calculation and turns the response into a map from payment method type to
 * PriceBean. Callers use the three-argument requestPost. It stores the per-variant base prices and
 * the currency in fields, then calls the inherited requestPost(params). When the response arrives,
 * parseResult reads those fields and passes them, with the CalculatePriceWrapper, to
 * CalculatePriceParser.parseEntity. The fields stay set between calls on one instance, so each new
 * request replaces the context used to parse its response.
 */
package com.evtetec.android.network.requests;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.main.beans.ProcessingVariantRaw;
import com.evtetec.android.main.flights.beans.PriceBean;
import com.evtetec.android.main.flights.beans.PricingVariantData;
import com.evtetec.android.network.GsonPostRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.CalculatePriceParser;
import com.evtetec.android.network.parser.errors.CalculatePriceError;
import com.evtetec.android.network.parser.wrappers.CalculatePriceWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;

import java.util.ArrayList;
import java.util.HashMap;

@Deprecated
public class CalculatePriceEntityRequest extends BaseRequestWithObjectVolley<CalculatePriceWrapper, CalculatePriceError, HashMap<CalculatePriceWrapper.PaymentMethodType, PriceBean>> {

    public static final String TAG = "CalculatePriceEntityRequest";

    private HashMap<ProcessingVariantRaw, ArrayList<PriceBean>> basePrices = null;
    /**
     * Base prices per processing variant, set by requestPost(params, basePrices, currency) and
     * passed to CalculatePriceParser.parseEntity. It stays null if only the one-argument
     * requestPost is called.
     */
    private HashMap<ProcessingVariantRaw, ArrayList<PricingVariantData>> basePrices1 = null;
    private Currency currency = null;

    public CalculatePriceEntityRequest(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected HashMap<CalculatePriceWrapper.PaymentMethodType, PriceBean> parseResult(CalculatePriceWrapper result) {
        return CalculatePriceParser.parseEntity(result, basePrices1, currency);
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        // The URL is fixed and does not read params, which is why getGsonPostRequest can pass null
        // to getUrl.
        return UrlManager.requestCalculatePrice();
    }

    @Override
    protected GsonPostRequest<CalculatePriceWrapper> getGsonPostRequest(AbstractPostSerializeJsonRequestParams params) {
        return new GsonPostRequest<CalculatePriceWrapper>(getUrl(null), CalculatePriceWrapper.class, null, getSuccessListener(), getErrorListener(), params);
    }

    /**
     * The fields are set before the request goes out, so parseResult sees this call's prices and
     * currency when it runs on the response.
     */
    public void requestPost(AbstractPostSerializeJsonRequestParams params, HashMap<ProcessingVariantRaw, ArrayList<PricingVariantData>> basePrices, Currency currency) {
        this.basePrices1 = basePrices;
        this.currency = currency;
        requestPost(params);
    }
}
