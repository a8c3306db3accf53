/*
 * Fetches flight agreement terms for an offer. getUrlWithParams stores the OfferTermsParams on the
 * instance before building the address. parseResult later passes the String body together with
 * those stored params to TermsParser.parseFlightsAgreement to build a TermsBean.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.terms.beans.TermsBean;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.TermsParser;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.OfferTermsParams;

public class OfferTermsRequestVolley extends BaseRequestWithStringVolley<TermsBean> {
    public static final String TAG = OfferTermsRequestVolley.class.getSimpleName();

    /**
     * Params from the most recent getUrlWithParams call; the field is null until then, so
     * parseResult on a fresh instance gives the parser null params.
     */
    private OfferTermsParams params = null;

    public OfferTermsRequestVolley(VolleyManager manager) {
        super(manager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected TermsBean parseResult(String body) {
        return TermsParser.parseFlightsAgreement(body, params);
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams abstractRequestParams) {
        // The cast needs OfferTermsParams; any other type throws ClassCastException before the
        // address is built.
        this.params = (OfferTermsParams)abstractRequestParams;
        return UrlManager.requestFlightsAgreement(abstractRequestParams);
    }

    @Override
    protected GsonRequest<String> getGsonRequest(AbstractGetRequestParams p) {
        return new GsonRequest<>(getUrl(p), String.class, null,
                getSuccessListener(), getErrorListener());
    }
}
