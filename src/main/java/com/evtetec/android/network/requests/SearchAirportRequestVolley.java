/*
 * Looks up airport names with a GET whose URL is built from the given params. It returns the
 * airport list held in the response wrapper. Errors use the shared CommonUnknownError type.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.flights.beans.SearchAirportBean;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.wrappers.SearchAirportWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

import java.util.ArrayList;

public class SearchAirportRequestVolley extends BaseRequestWithObjectVolley<SearchAirportWrapper, CommonUnknownError, ArrayList<SearchAirportBean>> {

    public static final String TAG = SearchAirportRequestVolley.class.getSimpleName();

    public SearchAirportRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected ArrayList<SearchAirportBean> parseResult(SearchAirportWrapper data) {
        // Returns the wrapper's list with no filtering, unlike the hotel suggest request, which
        // keeps only cities.
        return data.getAirportList();
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestAirportNames(params);
    }

    @Override
    protected GsonRequest<SearchAirportWrapper> getGsonRequest(AbstractGetRequestParams params) {
        // The last argument is 3 * 1000 = 3000 milliseconds, the smallest such value among these
        // requests; reprice passes 120000 and the new-search request passes 15000.
        return new GsonRequest<>(getUrl(params), SearchAirportWrapper.class, null, getSuccessListener(),
                getErrorListener(), 3 * 1000);
    }

}
