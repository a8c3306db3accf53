/*
 * Logs the user in through a GET request built from the given params and accepts the login only
 * for customers of a permitted type. authBeforeRequest records a tag and starts the request. On
 * success, parseDataFromJson hands that same tag back as the result, so the caller receives the
 * tag it passed in.
 */
package com.evtetec.android.network.mvp.requests;

import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.main.account.profile.beans.UserBean;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.mvp.BaseRequest;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.AuthorizedError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.google.gson.Gson;

public class AuthorizationRequest extends BaseRequest<String, AuthorizedError> {

    public static final String SIMPLE_AUTH = "simple_auth";

    /**
     * Set only by authBeforeRequest. The constructor's tag goes to the base class, so a plain
     * request call leaves this null and a successful login returns null.
     */
    private String requestTag;

    public AuthorizationRequest(String requestTag) {
        super(requestTag);
    }

    @Override
    protected String getUrlWithGetParams(AbstractGetRequestParams abstractGetRequestParams) {
        return UrlManager.requestLogin(abstractGetRequestParams);
    }

    public final void authBeforeRequest(AbstractGetRequestParams abstractGetRequestParams, String requestTag) {
        this.requestTag = requestTag;
        request(abstractGetRequestParams);
    }

    @Override
    protected BaseWrapperDeserialization<String, AuthorizedError> parseDataFromJson(Gson gson, String rawResponse) {
        UserBean bean = gson.fromJson(rawResponse, UserBean.class);
        if (bean.getError() != null && !bean.getError().isEmpty())
            return getDataError(new BaseDeserializerError<>(bean.getError(), AuthorizedError.class));
        else {
            // With no error text, the profile must carry customer types and be either physical or
            // a corporate employee. Otherwise the stored session data is cleared and
            // NotValidCustomerType is reported.
            if (bean.getCustomerTypes() != null && (bean.isPhysic() || bean.isCorporatorEmployer()))
                return new BaseWrapperDeserialization<>(requestTag);
            SessionManager.clearData();
            return getDataError(AuthorizedError.NotValidCustomerType);
        }
    }
}
