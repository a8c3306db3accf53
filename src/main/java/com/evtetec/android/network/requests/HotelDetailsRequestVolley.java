/*
 * Requests details for one hotel and returns the HotelDetailsWrapper as deserialized, with
 * CommonUnknownError as the error type. The URL is built by UrlManager.requestHotelDetails from
 * the params.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.hotels.beans.HotelDetailsWrapper;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class HotelDetailsRequestVolley  extends BaseRequestWithObjectVolley<HotelDetailsWrapper, CommonUnknownError, HotelDetailsWrapper> {
    private static final String TAG = HotelDetailsRequestVolley.class.getSimpleName();

    public HotelDetailsRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestHotelDetails(params);
    }

    @Override
    protected GsonRequest<HotelDetailsWrapper> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<> (getUrl(params), HotelDetailsWrapper.class, null, getSuccessListener(),
                getErrorListener());
    }

    @Override
    protected HotelDetailsWrapper parseResult(HotelDetailsWrapper result) {
        // The result is returned as is, and nothing is cached, so each use of this request depends
        // on a fresh response.
        return result;
    }
}
