/*
 * Posts a price calculation and turns the CalculatePriceWrapper response into a list of PriceBean
 * through CalculatePriceParser.parse. The caller passes the card price variants to
 * requestPost(params, pricingVariants), which keeps them in a field and then sends the inherited
 * requestPost(params). parseResult reads that field when the response comes back. The URL is the
 * fixed calculate-price address and does not depend on params.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.flights.beans.PriceBean;
import com.evtetec.android.network.GsonPostRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.CalculatePriceParser;
import com.evtetec.android.network.parser.errors.CalculatePriceError;
import com.evtetec.android.network.parser.wrappers.CalculatePriceWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;

import java.util.ArrayList;

@Deprecated
public class CalculatePriceRequest extends BaseRequestWithObjectVolley<CalculatePriceWrapper, CalculatePriceError, ArrayList<PriceBean>> {

    public static final String TAG = "CalculatePriceRequest";

    /**
     * Card price variants from the latest requestPost(params, pricingVariants). It is null if only
     * requestPost(params) was used, and whichever response this instance parses next reads it.
     */
    private ArrayList<PriceBean> cardPriceVariants = null;

    public CalculatePriceRequest(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected ArrayList<PriceBean> parseResult(CalculatePriceWrapper result) {
        return CalculatePriceParser.parse(result, cardPriceVariants);
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestCalculatePrice();
    }

    @Override
    protected GsonPostRequest<CalculatePriceWrapper> getGsonPostRequest(AbstractPostSerializeJsonRequestParams params) {
        return new GsonPostRequest<>(getUrl(null), CalculatePriceWrapper.class, null, getSuccessListener(), getErrorListener(), params);
    }

    /**
     * The variants are stored before sending because parseResult depends on them and runs only
     * after the response arrives.
     */
    public void requestPost(AbstractPostSerializeJsonRequestParams params, ArrayList<PriceBean> pricingVariants) {
        this.cardPriceVariants = pricingVariants;
        requestPost(params);
    }
}
