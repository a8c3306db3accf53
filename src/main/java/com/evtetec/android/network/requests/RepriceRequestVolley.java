/*
 * Requests a reprice with a GET built from the given params and returns only the RepriceBean
 * nested in the response wrapper. Errors are typed as CreateCartError.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.account.orders.beans.RepriceBean;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CreateCartError;
import com.evtetec.android.network.parser.wrappers.RepriceWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class RepriceRequestVolley extends BaseRequestWithObjectVolley<RepriceWrapper, CreateCartError, RepriceBean> {

    private final static String TAG = RepriceRequestVolley.class.getSimpleName();

    public RepriceRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected RepriceBean parseResult(RepriceWrapper data) {
        // The wrapper itself is discarded; only its reprice bean reaches the success listener.
        return data.getReprice();
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        // Query details come from params through UrlManager.
        return UrlManager.requestReprice(params);
    }

    @Override
    protected GsonRequest<RepriceWrapper> getGsonRequest(AbstractGetRequestParams params) {
        // The last argument is 2 * 60 * 1000 = 120000, two minutes in milliseconds. That is the
        // largest such value among these requests.
        return new GsonRequest<RepriceWrapper>(getUrl(params), RepriceWrapper.class, null, getSuccessListener(),
                getErrorListener(), 2 * 60 * 1000);
    }
}
