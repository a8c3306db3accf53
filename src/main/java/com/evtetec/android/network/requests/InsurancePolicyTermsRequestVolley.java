/*
 * Fetches insurance policy terms. A GsonRequest for a fixed address returns the body as a String,
 * and TermsParser.parseInsurancePolicyTerms turns it into a TermsBean without any state kept on
 * the instance.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.terms.beans.TermsBean;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.TermsParser;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class InsurancePolicyTermsRequestVolley extends BaseRequestWithStringVolley<TermsBean> {
    public static final String TAG = InsurancePolicyTermsRequestVolley.class.getSimpleName();

    public InsurancePolicyTermsRequestVolley(VolleyManager manager) {
        super(manager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected TermsBean parseResult(String body) {
        return TermsParser.parseInsurancePolicyTerms(body);
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams abstractRequestParams) {
        return UrlManager.requestInsurancePolicyTerms();
    }

    @Override
    protected GsonRequest<String> getGsonRequest(AbstractGetRequestParams p) {
        // String.class matches the String body type of BaseRequestWithStringVolley, which
        // parseResult receives.
        return new GsonRequest<>(getUrl(p), String.class, null,
                getSuccessListener(), getErrorListener());
    }
}
