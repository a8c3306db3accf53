/*
 * Checks the state of a 3DS payment transaction by sending JSON POST parameters to a fixed URL and
 * handing the decoded State3DsBean back unchanged. The class fills in the tag, URL, request and
 * parse hooks of BaseRequestWithObjectVolley, with Finish3DsError as the error type.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.buy.beans.d3s.State3DsBean;
import com.evtetec.android.network.GsonPostRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.Finish3DsError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;

/**
 * Проверка статуса транзакции по 3DS
 */
public class State3DsRequestVolley extends BaseRequestWithObjectVolley<State3DsBean, Finish3DsError, State3DsBean> {
    private final static String TAG = State3DsRequestVolley.class.getSimpleName();

    public State3DsRequestVolley(VolleyManager mVolleyManager) {
        super(mVolleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected State3DsBean parseResult(State3DsBean result) {
        return result;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        // The params are ignored and the URL is always the same. That is why getGsonPostRequest
        // can pass null to getUrl.
        return UrlManager.requestState3Ds();
    }

    @Override
    protected GsonPostRequest<State3DsBean> getGsonPostRequest(AbstractPostSerializeJsonRequestParams params) {
        // All request data travels in the POST body built from params. The URL side gets null
        // because getUrlWithParams never reads it.
        return new GsonPostRequest<State3DsBean>(getUrl(null), State3DsBean.class, null,
                getSuccessListener(), getErrorListener(), params);
    }
}
