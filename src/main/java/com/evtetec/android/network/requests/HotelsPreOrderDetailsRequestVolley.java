/*
 * Fetches hotel pre-order details and returns the HotelsPreOrderDetailsBean unchanged. The URL
 * comes from UrlManager.requestHotelsPreOrderDetails, and CommonUnknownError is the error type.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.hotels.beans.HotelsPreOrderDetailsBean;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class HotelsPreOrderDetailsRequestVolley extends BaseRequestWithObjectVolley<HotelsPreOrderDetailsBean, CommonUnknownError, HotelsPreOrderDetailsBean>{

    /**
     * This tag is a fixed string, not taken from the class name as in the other requests here, so
     * renaming the class does not change it.
     */
    public static final String TAG = "CreatePreOrderRequestVolley";

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    public HotelsPreOrderDetailsRequestVolley(VolleyManager volleyManager){
        super(volleyManager);
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestHotelsPreOrderDetails(params);
    }

    @Override
    protected HotelsPreOrderDetailsBean parseResult(HotelsPreOrderDetailsBean result) {
        // The bean is returned as is; nothing is converted or stored.
        return result;
    }

    @Override
    protected GsonRequest<HotelsPreOrderDetailsBean> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<>(getUrl(params), HotelsPreOrderDetailsBean.class, null,
                getSuccessListener(), getErrorListener());
    }
}
