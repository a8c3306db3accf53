/*
 * Sends fare rule data for translation as a POST request built from a string map, and returns the
 * first translated text in the reply.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.network.MapPostRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.wrappers.FareRulesTranslateWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;

import java.util.Map;

public class FareRulesTranslateRequestVolley extends BaseRequestWithObjectVolley<FareRulesTranslateWrapper, CommonUnknownError, String> {

    private static final String TAG = FareRulesTranslateRequestVolley.class.getSimpleName();

    public FareRulesTranslateRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String parseResult(FareRulesTranslateWrapper result) {
        try{
            // Only element 0 of the text list is used. A null wrapper, a null list or an empty
            // list throws inside the try, and the result becomes null.
            return result.getText().get(0);
        } catch (Exception ex){
            return null;
        }
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestFareRulesTranslate(params);
    }

    @Override
    protected MapPostRequest<FareRulesTranslateWrapper> getMapPostRequest(Map<String, String> params){
        // The address comes from getUrl with null params, so all request data goes through the map
        // given to MapPostRequest, not the URL.
        return new MapPostRequest<>(getUrl(null), FareRulesTranslateWrapper.class, null, getSuccessListener(), getErrorListener(), params);
    }
}
