/*
 * Reprices a hotel offer, saves the Result part of the response in the local database in place of
 * any earlier one, and returns the full wrapper.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.hotels.beans.HotelRepriceWrapper;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class HotelRepriceRequestVolley  extends BaseRequestWithObjectVolley<HotelRepriceWrapper,CommonUnknownError, HotelRepriceWrapper> {
    private static final String TAG = HotelRepriceRequestVolley.class.getSimpleName();

    public HotelRepriceRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected HotelRepriceWrapper parseResult(HotelRepriceWrapper result) {
        // The table is cleared before the insert so that only the latest Result is kept. Swapping
        // the two calls would delete the row just written.
        DatabaseFactory.INSTANCE.clearTable(HotelRepriceWrapper.Result.class);
        DatabaseFactory.INSTANCE.insert(result.getResult(), HotelRepriceWrapper.Result.class);
        // The caller gets the whole wrapper, not just the Result part that was stored.
        return result;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestHotelReprice(params);
    }

    @Override
    protected GsonRequest<HotelRepriceWrapper> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<> (getUrl(params), HotelRepriceWrapper.class, null, getSuccessListener(),
                getErrorListener());
    }
}
