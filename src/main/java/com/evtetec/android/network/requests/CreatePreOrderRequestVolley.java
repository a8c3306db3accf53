/*
 * Creates a hotel pre-order with a GET whose URL UrlManager.requestCreatePreOrder builds from
 * params. The response is deserialized straight into CreatePreOrderBean, which is both the raw
 * type and the result, and errors are typed as CommonUnknownError. It extends
 * BaseRequestWithObjectVolley, so it defines no isAuthError, unlike the auth-aware requests.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.hotels.beans.CreatePreOrderBean;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class CreatePreOrderRequestVolley extends BaseRequestWithObjectVolley<CreatePreOrderBean, CommonUnknownError, CreatePreOrderBean> {

    public static final String TAG = "CreatePreOrderRequestVolley";

    public CreatePreOrderRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestCreatePreOrder(params);
    }

    @Override
    protected GsonRequest<CreatePreOrderBean> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<CreatePreOrderBean>(getUrl(params), CreatePreOrderBean.class, null, getSuccessListener(), getErrorListener());
    }

    @Override
    protected CreatePreOrderBean parseResult(CreatePreOrderBean result) {
        return result;
    }
}
