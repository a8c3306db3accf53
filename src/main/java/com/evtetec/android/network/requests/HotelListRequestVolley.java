/*
 * Searches for hotels and returns the HotelListWrapper unchanged. It is the one request in this
 * group that passes an explicit timeout to GsonRequest.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.hotels.beans.HotelListWrapper;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class HotelListRequestVolley extends BaseRequestWithObjectVolley<HotelListWrapper, CommonUnknownError,HotelListWrapper> {
    public static final String TAG = HotelListRequestVolley.class.getSimpleName();
    /**
     * 90000 ms is 90 seconds. It is handed to GsonRequest as the final argument; the other
     * requests here call that constructor without it.
     */
    public static final int DEFAULT_TIMEOUT_MS = 90000;

    public HotelListRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestHotelList(params);
    }

    @Override
    protected GsonRequest<HotelListWrapper> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<> (getUrl(params), HotelListWrapper.class, null, getSuccessListener(),
                getErrorListener(), DEFAULT_TIMEOUT_MS);
    }

    @Override
    protected HotelListWrapper parseResult(HotelListWrapper result){
        return result;
    }
}
