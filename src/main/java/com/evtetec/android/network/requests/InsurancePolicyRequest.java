/*
 * Loads an insurance policy as a TermsBean from a raw string body. getUrlWithParams reads the
 * package type from the parameters while building the address and keeps it on the instance.
 * parseResult then passes the body and that stored value to TermsParser.parseInsurancePolicy, so
 * getUrlWithParams must run before parseResult on the same instance.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.terms.beans.TermsBean;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.TermsParser;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.InsurancePolicyParams;

public class InsurancePolicyRequest extends BaseRequestWithStringVolley<TermsBean> {
    private static final String TAG = InsurancePolicyRequest.class.getSimpleName();
    /**
     * Enum name of the package type from the latest params; it stays null until getUrlWithParams
     * runs, and in that case the parser receives null.
     */
    private String mPackageType = null;

    public InsurancePolicyRequest( VolleyManager manager) {
        super( manager );
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected TermsBean parseResult(String body ) {
        return TermsParser.parseInsurancePolicy( body, mPackageType );
    }

    @Override
    protected String getUrlWithParams( AbstractGetRequestParams abstractRequestParams ) {
        // The cast requires InsurancePolicyParams: any other params type throws
        // ClassCastException, and a null package type throws NullPointerException on name().
        mPackageType = ((InsurancePolicyParams)abstractRequestParams).getPackageType().name();
        return UrlManager.requestInsurancePolicy( abstractRequestParams );
    }

    @Override
    protected GsonRequest<String> getGsonRequest( AbstractGetRequestParams p ) {
        return new GsonRequest<>( getUrl( p ), String.class, null,
                getSuccessListener(), getErrorListener() );
    }
}
