/*
 * Logs a user in and, on a valid answer, saves the session. getUrlWithParams must run before
 * parsing because it keeps the email and password that parseDataFromJson later passes to
 * SessionManager.save. The response maps straight onto a UserBean, and a server error or an
 * unaccepted customer type returns an error wrapper instead.
 */
package com.evtetec.android.network.requestsWithDeserialization;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.main.account.profile.beans.UserBean;
import com.evtetec.android.network.UrlManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.errors.AuthorizedError;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.LoginParams;
import com.google.gson.Gson;

@Deprecated
public class LoginRequestOld extends BaseRequestWithDeserialization<UserBean, AuthorizedError> {

    public static final String TAG = "LoginRequestOld";

    private String mLogin;
    private String mPassword;

    @Override
    protected String getRequestTag() {
        return TAG;
    }

    @Override
    protected String getUrlWithParams(AbstractGetRequestParams params) {
        LoginParams loginParams = (LoginParams) params;
        mLogin = loginParams.getEmail();
        mPassword = loginParams.getPassword();
        return UrlManager.requestLogin(params);
    }

    @Override
    protected BaseWrapperDeserialization<UserBean, AuthorizedError> parseDataFromJson(Gson gson, String json) {

        UserBean userBean = gson.fromJson(json, UserBean.class);
        // A non-empty Error wins over every other check and leaves session data untouched.
        if (userBean.getError() != null && !userBean.getError().isEmpty()) {
            return getDataError(new BaseDeserializerError<AuthorizedError>(userBean.getError(), AuthorizedError.class));
        } else if (userBean.getCustomerTypes() == null || !(userBean.isPhysic() || userBean.isCorporatorEmployer())) {
            SessionManager.clearData();
            return getDataError(AuthorizedError.NotValidCustomerType);
        }
        // Saving happens only after both checks pass.
        SessionManager.save(userBean, mLogin, mPassword);
        // Only corporator employers with a non-null currency change the search currency; other
        // users keep the current one.
        if (userBean.isCorporatorEmployer() && userBean.getCurrency() != null) {
            Currency.setUserSearchCurrency(userBean.getCurrency());
        }
        return new BaseWrapperDeserialization<>(userBean);
    }
}
