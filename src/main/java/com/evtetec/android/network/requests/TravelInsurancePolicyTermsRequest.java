/*
 * Fetches the insurance policy terms as raw text from a fixed URL and turns that text into a
 * TermsBean. The parsing is done by TermsParser, not by Gson mapping onto a bean.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.terms.beans.TermsBean;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.TermsParser;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

/**
 * Загрузить условия договора страхования
 */
public class TravelInsurancePolicyTermsRequest extends BaseRequestWithStringVolley<TermsBean> {

    /**
     * The tag is public here, unlike most of the sibling requests.
     */
    public static final String TAG = TravelInsurancePolicyTermsRequest.class.getSimpleName();

    public TravelInsurancePolicyTermsRequest(VolleyManager mVolleyManager) {
        super(mVolleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected TermsBean parseResult(String termsText) {
        // The whole response body reaches this method as one String, because the request is
        // declared with String.class.
        return TermsParser.parseTravelInsurancePolicyTerms(termsText);
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestTravelInsurancePolicyTerms();
    }

    @Override
    protected GsonRequest<String> getGsonRequest(AbstractGetRequestParams params) {
        // The params are passed to getUrl, but getUrlWithParams ignores them.
        return new GsonRequest<>(getUrl(params), String.class, null,
                getSuccessListener(), getErrorListener());
    }
}
