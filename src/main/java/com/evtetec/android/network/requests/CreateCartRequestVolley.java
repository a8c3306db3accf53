/*
 * Creates a cart by posting params to the fixed address from UrlManager.requestCreateCart, and
 * delivers only the cart id. Gson maps the response to CreateCartWrapper, and parseResult takes
 * getCartId from it, so callers receive a String rather than the wrapper.
 */
package com.evtetec.android.network.requests;

import com.evtetec.android.network.GsonPostRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CreateCartError;
import com.evtetec.android.network.parser.wrappers.CreateCartWrapper;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;

@Deprecated
public class CreateCartRequestVolley extends BaseRequestWithObjectVolley<CreateCartWrapper, CreateCartError, String> {

    public static final String TAG = "CreateCartRequestVolley";

    public CreateCartRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String parseResult(CreateCartWrapper result) {
        // Needs a non-null wrapper. A null cart id in the wrapper is passed on as a null result.
        return result.getCartId();
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestCreateCart();
    }

    @Override
    protected GsonPostRequest<CreateCartWrapper> getGsonPostRequest(AbstractPostSerializeJsonRequestParams params) {
        return new GsonPostRequest<CreateCartWrapper>(getUrl(null), CreateCartWrapper.class, null, getSuccessListener(), getErrorListener(), params);
    }
}
