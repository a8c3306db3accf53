/*
 * Sends the logout request built from the given params and treats any successful reply as done.
 */
package com.evtetec.android.network.requestsWithDeserialization;

import com.evtetec.android.main.account.profile.beans.UserBean;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.AuthorizedError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.google.gson.Gson;

public class UnAuthorizeRequest extends BaseRequestWithDeserialization<UserBean, AuthorizedError> {

    public static final String TAG = "UnAuthorizeRequest";

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        return UrlManager.requestLogout(params);
    }

    @Override
    protected BaseWrapperDeserialization<UserBean, AuthorizedError> parseDataFromJson(Gson gson, String json) {
        // The reply body is not read; each call returns a new, empty UserBean.
        return new BaseWrapperDeserialization<>(new UserBean());
    }

}
