/*
 * Starts a hotel order process by POSTing a string map to a fixed URL. The reply is deserialized
 * straight into StartOrderProcessBean, which is both the wire type and the result. Errors are
 * typed as HotelOrderProcessError.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.hotels.beans.StartOrderProcessBean;
import com.evtetec.android.network.MapPostRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.HotelOrderProcessError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

import java.util.Map;

public class StartOrderProcessRequestVolley extends BaseRequestWithObjectVolley<StartOrderProcessBean, HotelOrderProcessError, StartOrderProcessBean> {

    public static final String TAG = StartOrderProcessRequestVolley.class.getSimpleName();

    public StartOrderProcessRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        // The URL is constant and the params are ignored, so getMapPostRequest passes null to
        // getUrl.
        return UrlManager.requestStartOrderProcess();
    }

    @Override
    protected MapPostRequest<StartOrderProcessBean> getMapPostRequest(Map<String, String> params) {
        // The map becomes the request body. The last argument is 1 * 60 * 1000 = 60000, one minute
        // in milliseconds.
        return new MapPostRequest<>(getUrl(null), StartOrderProcessBean.class, null, getSuccessListener(),
                getErrorListener(), params, 1 * 60 * 1000);
    }

    @Override
    protected StartOrderProcessBean parseResult(StartOrderProcessBean data) {
        // The deserialized bean is returned unchanged.
        return data;
    }
}
