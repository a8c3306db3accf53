/*
 * Removes a discount from a hotel booking and returns the repriced HotelRepriceWrapper unchanged.
 * It matches HotelApplyDiscountRequestVolley except for the endpoint, which is
 * requestHotelDiscardDiscount.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.hotels.beans.HotelRepriceWrapper;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class HotelDiscardDiscountRequestVolley extends BaseRequestWithObjectVolley<HotelRepriceWrapper, CommonUnknownError, HotelRepriceWrapper> {

    public static final String TAG = HotelDiscardDiscountRequestVolley.class.getSimpleName();

    public HotelDiscardDiscountRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestHotelDiscardDiscount(params);
    }

    @Override
    protected GsonRequest<HotelRepriceWrapper> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<> (getUrl(params), HotelRepriceWrapper.class,  null,
                getSuccessListener(), getErrorListener());
    }

    @Override
    protected HotelRepriceWrapper parseResult(HotelRepriceWrapper result) {
        // The new price is not stored locally here; of these reprice requests,
        // HotelRepriceRequestVolley is the one that writes its result to the database.
        return result;
    }
}
