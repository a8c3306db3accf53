/*
 * Fetches IATA terms. A GsonRequest for a fixed address decodes the response into a TermsWrapper,
 * and parseResult hands it to TermsParser.parseIATA to produce a TermsBean. The request parameters
 * play no part in building the address.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.terms.beans.TermsBean;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.TermsParser;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.wrappers.TermsWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class IATATermsRequestVolley extends BaseRequestWithObjectVolley<TermsWrapper, CommonUnknownError, TermsBean> {
    /**
     * Class simple name, which getRequestTag returns as the request tag.
     */
    public static final String TAG = IATATermsRequestVolley.class.getSimpleName();

    public IATATermsRequestVolley(VolleyManager manager) {
        super(manager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected TermsBean parseResult(TermsWrapper wrapper) {
        return TermsParser.parseIATA(wrapper);
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams abstractRequestParams) {
        return UrlManager.requestGetIATA();
    }

    @Override
    protected GsonRequest<TermsWrapper> getGsonRequest(AbstractGetRequestParams p) {
        // TermsWrapper.class must match the first type argument so the decoded object fits
        // parseResult; the success and error listeners come from the base class.
        return new GsonRequest<>(getUrl(p), TermsWrapper.class, null,
                                 getSuccessListener(), getErrorListener());
    }
}
