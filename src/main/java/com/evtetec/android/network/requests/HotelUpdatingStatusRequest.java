/*
 * Requests the updating status for hotels and returns the HotelUpdatingStatusBean as deserialized,
 * with CommonUnknownError as the error type. The URL comes from
 * UrlManager.requestHotelUpdatingStatus with the given params.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.hotels.beans.HotelUpdatingStatusBean;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class HotelUpdatingStatusRequest extends BaseRequestWithObjectVolley<HotelUpdatingStatusBean, CommonUnknownError, HotelUpdatingStatusBean>{
    public static final String TAG = HotelUpdatingStatusRequest.class.getSimpleName();

    public HotelUpdatingStatusRequest(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestHotelUpdatingStatus(params);
    }

    @Override
    protected GsonRequest<HotelUpdatingStatusBean> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<> (getUrl(params), HotelUpdatingStatusBean.class,  null,
                getSuccessListener(), getErrorListener());
    }

    @Override
    protected HotelUpdatingStatusBean parseResult(HotelUpdatingStatusBean result) {
        // The result is passed through unchanged, with no conversion or database write.
        return result;
    }
}
