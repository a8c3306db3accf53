/*
 * Sends the data of a 3DS payment as JSON POST parameters to a fixed URL and returns the decoded
 * TermUrlBean as it is. Errors are typed as CommonUnknownError. The shape matches
 * State3DsRequestVolley, except that the tag getter here is public.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.main.buy.beans.d3s.TermUrlBean;
import com.evtetec.android.network.GsonPostRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;

/**
 * Передача данных по платежу 3DS
 */
public class TermUrlRequestVolley extends BaseRequestWithObjectVolley<TermUrlBean, CommonUnknownError, TermUrlBean> {
    private final static String TAG = TermUrlRequestVolley.class.getSimpleName();

    public TermUrlRequestVolley(VolleyManager mVolleyManager) {
        super(mVolleyManager);
    }

    /**
     * The override widens access to public, so code outside the request hierarchy can read the
     * tag.
     */
    @Override
    public String getRequestTag() {
        return TAG;
    }

    @Override
    protected TermUrlBean parseResult(TermUrlBean result) {
        return result;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestTermUrl();
    }

    @Override
    protected GsonPostRequest<TermUrlBean> getGsonPostRequest(AbstractPostSerializeJsonRequestParams params) {
        // The URL takes no params. The payload goes in the POST body.
        return new GsonPostRequest<>(getUrl(null), TermUrlBean.class, null,
                getSuccessListener(), getErrorListener(), params);
    }
}
