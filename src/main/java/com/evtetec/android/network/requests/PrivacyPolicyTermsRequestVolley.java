/*
 * Fetches privacy policy terms. getUrlWithParams stores the PersonalDataParams on the instance
 * before building the address. parseResult passes the String body and those stored params to
 * TermsParser.parsePrivacyPolicy to produce a TermsBean, so building the address must come first.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.terms.beans.TermsBean;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.TermsParser;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.PersonalDataParams;

public class PrivacyPolicyTermsRequestVolley extends BaseRequestWithStringVolley<TermsBean> {
    public static final String TAG = PrivacyPolicyTermsRequestVolley.class.getSimpleName();

    /**
     * Set by getUrlWithParams and null until then; each later call replaces it, so the instance
     * holds the params used for its latest address.
     */
    private PersonalDataParams params = null;

    public PrivacyPolicyTermsRequestVolley(VolleyManager manager) {
        super(manager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected TermsBean parseResult(String body) {
        return TermsParser.parsePrivacyPolicy(body, params);
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams abstractRequestParams) {
        // The cast needs PersonalDataParams; another params type throws ClassCastException.
        this.params = (PersonalDataParams) abstractRequestParams;
        return UrlManager.requestPrivacyPolicy(abstractRequestParams);
    }

    @Override
    protected GsonRequest<String> getGsonRequest(AbstractGetRequestParams p) {
        return new GsonRequest<>(getUrl(p), String.class, null,
                getSuccessListener(), getErrorListener());
    }
}
