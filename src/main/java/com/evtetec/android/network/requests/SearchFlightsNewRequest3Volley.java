/*
 * Starts a new flight search with a GET and returns the id synonym from the reply. Building the
 * URL also records the search route in the analytics singleton, so each URL construction updates
 * that shared state before the request is sent. Errors are typed as SearchFlightsNewRequestError.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.analytic.galvenor.SearchAviaEventParams;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.SearchFlightsNewRequestError;
import com.evtetec.android.network.parser.wrappers.SearchFlightsNewRequestWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.SearchFlightsNewRequestParams;

public class SearchFlightsNewRequest3Volley extends BaseRequestWithObjectVolley<SearchFlightsNewRequestWrapper, SearchFlightsNewRequestError, String> {

    public static final String TAG = SearchFlightsNewRequest3Volley.class.getSimpleName();

    public SearchFlightsNewRequest3Volley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String parseResult(SearchFlightsNewRequestWrapper data) {
        // Only the id synonym string is handed on; the rest of the wrapper is dropped.
        return data.getIdSynonym();
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        // The cast expects SearchFlightsNewRequestParams. Any other params subclass throws
        // ClassCastException here, while null passes through the cast.
        SearchFlightsNewRequestParams newRequestParams = (SearchFlightsNewRequestParams) params;

        if(newRequestParams != null){
            // Records the route each time the URL is built, so the analytics value reflects the
            // most recent search.
            SearchAviaEventParams.INSTANCE.setNewRequest3UrlParams(newRequestParams.getRoute());
        }

        // Params are forwarded as given, including null.
        return UrlManager.requestSearchFlightsNewRequest3(params);
    }

    @Override
    protected GsonRequest<SearchFlightsNewRequestWrapper> getGsonRequest(AbstractGetRequestParams params) {
        // The last argument is 15000 milliseconds, fifteen seconds.
        return new GsonRequest<SearchFlightsNewRequestWrapper>(getUrl(params), SearchFlightsNewRequestWrapper.class, null, getSuccessListener(),
                getErrorListener(), 15000);
    }
}
