/*
 * Fetches the state of a flight search with a GET built from the given params. The reply is
 * reduced to its completed value as a string, and errors use the shared CommonUnknownError type.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.wrappers.SearchFlightsGetStateWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class SearchFlightsGetStateRequestVolley extends BaseRequestWithObjectVolley<SearchFlightsGetStateWrapper, CommonUnknownError, String> {

    public static final String TAG = SearchFlightsGetStateRequestVolley.class.getSimpleName();

    public SearchFlightsGetStateRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String parseResult(SearchFlightsGetStateWrapper data) {
        // Completed arrives as a String, not a boolean, so callers must interpret its text
        // themselves.
        return data.getCompleted();
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        // The search to check is identified by the params that UrlManager puts into the URL.
        return UrlManager.requestSearchFlightsGetState(params);
    }

    @Override
    protected GsonRequest<SearchFlightsGetStateWrapper> getGsonRequest(AbstractGetRequestParams params) {
        // No trailing numeric argument is passed here, unlike the reprice, airport and new-search
        // requests.
        return new GsonRequest<>(getUrl(params), SearchFlightsGetStateWrapper.class, null, getSuccessListener(),
                getErrorListener());
    }
}
