/*
 * Fetches pre-order details and converts them into terms. The response decodes into a
 * PreOrderDetailsBean, and PreOrderDetailsParser.parse maps it to the TermsBean result.
 * CommonUnknownError is the error type, and UrlManager.requestPreOrderDetails builds the address
 * from the params.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.hotels.beans.PreOrderDetailsBean;
import com.evtetec.android.main.terms.beans.TermsBean;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.PreOrderDetailsParser;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class PreOrderDetailsRequestVolley extends BaseRequestWithObjectVolley<PreOrderDetailsBean, CommonUnknownError, TermsBean> {
    private static final String TAG = PreOrderDetailsRequestVolley.class.getSimpleName();

    public PreOrderDetailsRequestVolley( VolleyManager
            manager ) {
        super( manager );
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected TermsBean parseResult( PreOrderDetailsBean wrapper ) {
        return PreOrderDetailsParser.parse( wrapper );
    }

    @Override
    protected String getUrlWithParams( AbstractGetRequestParams abstractRequestParams ) {
        return UrlManager.requestPreOrderDetails( abstractRequestParams );
    }

    @Override
    protected GsonRequest<PreOrderDetailsBean> getGsonRequest( AbstractGetRequestParams p ) {
        // PreOrderDetailsBean.class must agree with the first type argument so the decoded object
        // fits parseResult.
        return new GsonRequest<>( getUrl( p ), PreOrderDetailsBean.class, null,
                getSuccessListener(), getErrorListener() );
    }
}
