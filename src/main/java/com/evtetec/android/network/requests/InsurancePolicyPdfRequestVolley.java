/*
 * Fetches the insurance-policy PDF endpoint and returns its result as a string. UrlManager builds
 * the address from the given parameters, and the response is decoded into an
 * InsurancePolicePdfWrapper. parseResult reduces the wrapper to its result string, and
 * InsurancePolicePdfError is the error type.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.InsurancePolicePdfError;
import com.evtetec.android.network.parser.wrappers.InsurancePolicePdfWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class InsurancePolicyPdfRequestVolley extends
        BaseRequestWithObjectVolley<InsurancePolicePdfWrapper, InsurancePolicePdfError, String> {
    private static final String TAG = InsurancePolicyPdfRequestVolley.class.getSimpleName();

    public InsurancePolicyPdfRequestVolley( VolleyManager
                                                    manager) {
        super(manager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String parseResult( InsurancePolicePdfWrapper wrapper ) {
        return wrapper != null ? wrapper.getResult() : null;
    }

    @Override
    protected String getUrlWithParams( AbstractGetRequestParams abstractRequestParams ) {
        return UrlManager.requestInsurancePolicyPdf( abstractRequestParams );
    }

    @Override
    protected GsonRequest<InsurancePolicePdfWrapper> getGsonRequest( AbstractGetRequestParams p ) {
        return new GsonRequest<>( getUrl( p ), InsurancePolicePdfWrapper.class, null,
                                  getSuccessListener(), getErrorListener() );
    }
}
