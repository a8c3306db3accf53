/*
 * Fetches a token and returns it as a plain String. It extends the string-based request base,
 * while most requests here use the object-based one.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

public class GetTokenRequest extends BaseRequestWithStringVolley<String> {

    private static final String TAG = GetTokenRequest.class.getSimpleName();

    public GetTokenRequest(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestGetToken(params);
    }

    @Override
    protected GsonRequest<String> getGsonRequest(AbstractGetRequestParams params) {
        // GsonRequest is given String.class as the target type, and parseResult returns that value
        // unchanged.
        return new GsonRequest<>(getUrl(params), String.class, null,
                getSuccessListener(), getErrorListener());
    }

    @Override
    protected String parseResult(String result) {
        return result;
    }

}
