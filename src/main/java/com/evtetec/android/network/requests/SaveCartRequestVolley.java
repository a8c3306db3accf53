/*
 * Saves a cart by POSTing the given serialize params to a fixed URL. The reply is reduced to its
 * result string. Errors are typed as SaveCartError.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.network.GsonPostRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.SaveCartError;
import com.evtetec.android.network.parser.wrappers.SaveCartWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;

public class SaveCartRequestVolley extends BaseRequestWithObjectVolley<SaveCartWrapper, SaveCartError, String> {


    public static final String TAG = SaveCartRequestVolley.class.getSimpleName();


    public SaveCartRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String parseResult(SaveCartWrapper data) {
        // Only the wrapper's result string is passed on.
        return data.getResult();
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        // The params are ignored and the URL is constant, which is why getGsonPostRequest can pass
        // null to getUrl.
        return UrlManager.requestSaveCart();
    }


    @Override
    protected GsonPostRequest<SaveCartWrapper> getGsonPostRequest(AbstractPostSerializeJsonRequestParams params) {
        // The params become the request body. The last argument is 1 * 60 * 1000 = 60000, one
        // minute in milliseconds.
        return new GsonPostRequest<>(getUrl(null), SaveCartWrapper.class, null, getSuccessListener(),
                getErrorListener(), params, 1 * 60 * 1000);
    }


}
