/*
 * Applies a discount to a hotel booking and returns the repriced HotelRepriceWrapper exactly as
 * deserialized. The endpoint comes from UrlManager.requestHotelApplyDiscount with the given
 * params.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.hotels.beans.HotelRepriceWrapper;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class HotelApplyDiscountRequestVolley extends BaseRequestWithObjectVolley<HotelRepriceWrapper, CommonUnknownError, HotelRepriceWrapper> {

    public static final String TAG = HotelApplyDiscountRequestVolley.class.getSimpleName();

    public HotelApplyDiscountRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestHotelApplyDiscount(params);
    }

    @Override
    protected GsonRequest<HotelRepriceWrapper> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<> (getUrl(params), HotelRepriceWrapper.class,  null,
                getSuccessListener(), getErrorListener());
    }

    @Override
    protected HotelRepriceWrapper parseResult(HotelRepriceWrapper result) {
        // Unlike HotelRepriceRequestVolley, this request does not write the reprice result to the
        // database; the wrapper goes straight back to the caller.
        return result;
    }
}
