/*
 * Sends the account-deletion POST through the VolleyManager-backed base class, with a JSON body
 * built from the given post params. The server's DeleteAccountWrapper is never read for a value:
 * parseResult returns an empty string, so callers only learn whether the request succeeded or
 * failed.
 */
package com.evtetec.android.network.requestsWithDeserialization;

import com.evtetec.android.network.GsonPostRequest;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.DeleteAccountError;
import com.evtetec.android.network.parser.wrappers.DeleteAccountWrapper;
import com.evtetec.android.network.requests.BaseRequestWithObjectVolley;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;

public class DeleteAccountRequestVolley extends BaseRequestWithObjectVolley<DeleteAccountWrapper, DeleteAccountError, String> {

    public static final String TAG = "DeleteAccountRequestVolley";

    public DeleteAccountRequestVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String parseResult(DeleteAccountWrapper wrapper) {
        return "";
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams abstractGetRequestParams) {
        return UrlManager.requestDeleteAccount();
    }

    @Override
    protected GsonPostRequest<DeleteAccountWrapper> getGsonPostRequest(AbstractPostSerializeJsonRequestParams requestParamsPost) {
        // The URL comes from getUrl called with null, which leads to getUrlWithParams, where the
        // params are not read.
        return new GsonPostRequest<>(
                getUrl(null),
                DeleteAccountWrapper.class,
                null,
                getSuccessListener(),
                getErrorListener(),
                requestParamsPost,
                60000);
    }

}
