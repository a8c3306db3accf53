package com.evtetec.android.main.account.profile;

import android.os.Bundle;

import com.evtetec.android.basepages.VolleyFragment;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.main.account.profile.beans.UserBean;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.AuthorizedError;
import com.evtetec.android.network.requests.BaseRequestWithAuthVolley;
import com.evtetec.android.network.requests.BaseRequestWithParser;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;
import com.evtetec.android.network.requests.params.LoginParams;
import com.evtetec.android.network.requestsWithDeserialization.BaseRequestWithDeserialization;

/**
 * Base for profile fragments that log in again with stored credentials and then repeat the request
 * that failed on authorization. It holds at most one saved request.
 */
public abstract class VolleyProfileFragmentWithAuth extends VolleyFragment {

    private static final String DIALOG_BUTTON_FAIL_AUTH = "dialog_button_fail_auth";
    private static final String DIALOG_BUTTON_RELOAD_AUTH = "dialog_button_reload_auth";
    private static final String DIALOG_BUTTON_CANCEL_AUTH = "dialog_button_cancel_auth";

    private String mLogin;
    private String mPassword;
    /**
     * clearSavedData() resets these four fields before every authorize call. After that, each
     * overload sets at most one params field and one request field.
     */
    private AbstractGetRequestParams mRequestParams;
    private AbstractPostSerializeJsonRequestParams mPostRequestParams;
    private BaseRequestWithParser mLastRequestWithParser;
    private BaseRequestWithDeserialization mLastRequestWithDeserialization;

    /**
     * Registers nothing; subclasses add their own requests after calling super.
     */
    @Override
    protected void initRequests() {
    }

    /**
     * Called when `login` request is success.
     * Inside, repeat `request` to the server or
     * call `onAuthComplete ()` if not any `requests` where.
     */
    protected void onAuthSuccess(UserBean user) {
        // GET params are checked before POST params. With neither set, the request is repeated
        // without params.
        if (mLastRequestWithParser != null) {
            if (mRequestParams != null) {
                mLastRequestWithParser.request(mRequestParams);
            } else if (mPostRequestParams != null) {
                mLastRequestWithParser.requestPost(mPostRequestParams);
            } else {
                mLastRequestWithParser.request();
            }
        } else if (mLastRequestWithDeserialization != null) {
            if (mRequestParams != null) {
                mLastRequestWithDeserialization.request(mRequestParams);
            } else if (mPostRequestParams != null) {
                mLastRequestWithDeserialization.request(mPostRequestParams);
            } else {
                mLastRequestWithDeserialization.requestGetWithoutParams();
            }
        } else {
            // When no request was saved, the subclass reload runs instead.
            onAuthComplete();
        }
    }

    /**
     * Called when `login` request return `Data Error`.
     *
     * @param error trying to get a error type
     */
    protected void onAuthDataError(BaseDeserializerError<AuthorizedError> error) {
        removeProgressAndUnblockScreen();

        // Only a wrong email or password clears the session and drops the task. Any other data
        // error shows a dialog whose button leads to onAuthFailed().
        if (error.getError() != null && error.getError() == AuthorizedError.IncorrectEmailOrPassword) {
            SessionManager.clearAndDropTask(getActivity(), error.getErrorMessage());

        } else {
            showDataErrorDialog(error.getErrorMessage(), DIALOG_BUTTON_FAIL_AUTH);
        }

    }

    /**
     * Called when `login` request return `Network Error`.
     *
     * @param error tryin to get `Network Error` type
     */
    protected void onAuthNetworkError(NetworkError error) {
        removeProgressAndUnblockScreen();
        // The reload button calls tryAuth() without clearing the saved request, so after a
        // successful retry the original request is still repeated.
        showInternetErrorDialogAndUnblockScreen(DIALOG_BUTTON_RELOAD_AUTH, DIALOG_BUTTON_CANCEL_AUTH);
    }

    /**
     * Called after login when no saved request is waiting to be repeated.
     */
    protected void onAuthComplete() {
        loadDataFromService();
    }

    /**
     * Called when `login` request return uauthorized error.
     */
    protected void onAuthFailed() {
    }

    /**
     * Called when user not want auth.
     */
    protected void onCancelReAuth() {
    }

    @Override
    protected void onDialogButtonClick(String buttonTag, Bundle data) {
        super.onDialogButtonClick(buttonTag, data);

        switch (buttonTag) {
            case DIALOG_BUTTON_FAIL_AUTH:
                onAuthFailed();
                break;
            case DIALOG_BUTTON_RELOAD_AUTH:
                tryAuth();
                break;
            case DIALOG_BUTTON_CANCEL_AUTH:
                onCancelReAuth();
                break;
        }

    }

    private void clearSavedData() {
        mRequestParams = null;
        mPostRequestParams = null;
        mLastRequestWithParser = null;
        mLastRequestWithDeserialization = null;

        // Credentials are read again from SessionManager on each authorize. The overload with
        // explicit login and password overwrites them right after this call.
        mLogin = getLogin();
        mPassword = getPassword();
    }

    private void tryAuth() {
        // Uses the fields rather than SessionManager, so a retry after a network error sends the
        // same credentials as the first attempt.
        VolleyManager.INSTANCE.getLoginRequest().request(new LoginParams(mLogin, mPassword));
    }

    protected void authorize() {
        clearSavedData();
        tryAuth();
    }

    /**
     * Use relogin
     *
     * @param login    new login
     * @param password new password
     */
    @SuppressWarnings("unused")
    protected void authorize(String login, String password) {
        clearSavedData();

        mLogin = login;
        mPassword = password;

        tryAuth();
    }

    /**
     * Use before request executing where you create a request and its parameters.
     * There is you can only take a `Volley Error` and `Data Error`.
     *
     * @param lastRequestWithParser     last request. For get request.
     * @param lastRequestParamsWithAuth last request params
     */
    protected void authorize(BaseRequestWithParser lastRequestWithParser, AbstractGetRequestParams lastRequestParamsWithAuth) {
        clearSavedData();
        mRequestParams = lastRequestParamsWithAuth;
        mLastRequestWithParser = lastRequestWithParser;

        tryAuth();
    }

    /**
     * Use before request executing where you create a request and its parameters.
     * Allow catch locally `Data Error` in`onDataError`.
     *
     * @param lastRequestWithDeserialization last request. For get request.
     * @param lastRequestParamsWithAuth      last request params
     */
    protected void authorize(BaseRequestWithDeserialization lastRequestWithDeserialization,
                             AbstractGetRequestParams lastRequestParamsWithAuth) {
        clearSavedData();
        mRequestParams = lastRequestParamsWithAuth;
        mLastRequestWithDeserialization = lastRequestWithDeserialization;

        tryAuth();
    }

    /**
     * Use before request executing where you create a request and its parameters.
     * There is you can only take a `Volley Error` and `Data Error`.
     *
     * @param lastRequestWithParser      last request. For post request.
     * @param lastRequestParamsWithJsonAuth last request params
     */
    protected void authorize(BaseRequestWithAuthVolley lastRequestWithParser, AbstractPostSerializeJsonRequestParams lastRequestParamsWithJsonAuth) {
        // The POST request goes into the parser slot together with POST params, so onAuthSuccess
        // repeats it with requestPost().
        clearSavedData();
        mPostRequestParams = lastRequestParamsWithJsonAuth;
        mLastRequestWithParser = lastRequestWithParser;

        tryAuth();
    }

    private String getLogin() {
        return SessionManager.getEmail();
    }

    private String getPassword() {
        return SessionManager.getPassword();
    }
}
