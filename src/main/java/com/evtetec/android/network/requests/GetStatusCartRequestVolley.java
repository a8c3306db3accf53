/*
 * Requests the status of a cart and returns the deserialized GetStatusCartWrapper unchanged, with
 * CommonUnknownError as the error type. The class is marked deprecated.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.wrappers.GetStatusCartWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

@Deprecated
public class GetStatusCartRequestVolley extends BaseRequestWithObjectVolley<GetStatusCartWrapper, CommonUnknownError, GetStatusCartWrapper> {

    public static final String TAG = GetStatusCartRequestVolley.class.getSimpleName();

    public GetStatusCartRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        // UrlManager builds the whole endpoint from the given params.
        return UrlManager.requestGetStatusCart(params);
    }

    @Override
    protected GsonRequest<GetStatusCartWrapper> getGsonRequest(AbstractGetRequestParams params) {
        return new GsonRequest<>(getUrl(params), GetStatusCartWrapper.class, null,
                getSuccessListener(), getErrorListener());
    }

    @Override
    protected GetStatusCartWrapper parseResult(GetStatusCartWrapper result) {
        // The result is passed through with no conversion or database write, so callers get the
        // same object that GsonRequest produced.
        return result;
    }

}
