/*
 * Signs the user in again and then repeats the request that needed it. A caller passes authorize a
 * request and its parameters, which are stored before the login request registered in initRequests
 * is sent with the stored credentials. On success onAuthSuccess resends the stored request, or
 * calls loadDataFromService when none was stored. Login data and network errors open dialogs whose
 * button tags come back through onDialogButtonClick. There the reload button sends the login again
 * with the same credentials and saved request.
 */
package com.evtetec.android.basepages;

import android.os.Bundle;

import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.main.account.profile.beans.UserBean;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.AuthorizedError;
import com.evtetec.android.network.requests.BaseRequestWithParser;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;
import com.evtetec.android.network.requests.params.LoginParams;
import com.evtetec.android.network.requests.params.RequestParams;
import com.evtetec.android.network.requestsWithDeserialization.BaseRequestWithDeserialization;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class VolleyActivityWithAuth extends VolleyActivity {

    private static final String DIALOG_TAG_BUTTON_FAIL_AUTH = "dialog_tag_button_fail_auth";

    private static final String DIALOG_TAG_BUTTON_CANCEL_AUTH = "dialog_tag_button_cancel_auth";

    private static final String DIALOG_TAG_BUTTON_RELOAD_AUTH = "dialog_tag_button_reload_auth";

    // Params for the saved request: GET or serialized-JSON POST params for a parser request, or
    // generic params for a deserialization request.
    private RequestParams mRequestParams;

    // POST params for a saved deserialization request; when set they win over mRequestParams in
    // onAuthSuccess.
    private AbstractPostSerializeJsonRequestParams mPostRequestParams;

    // At most one of the two saved requests is set after any authorize call, because
    // clearSavedData resets both first.
    private BaseRequestWithParser mLastRequestWithParser;

    private BaseRequestWithDeserialization mLastRequestWithDeserialization;

    // Credentials used by tryAuth; clearSavedData reloads them from SessionManager unless
    // authorize(login, password) replaces them.
    protected String mLogin;

    protected String mPassword;

    @Override
    protected void initRequests() {
        // The login request comes from the shared VolleyManager and is registered like any other
        // request, so its listener is attached in onResume and removed in onPause.
        addRequest(VolleyManager.INSTANCE.getLoginRequest(),
                new OnResponseListenerDeserialization<UserBean, AuthorizedError>() {
                    @Override
                    public void onSuccess(UserBean item) {
                        onAuthSuccess(item);
                    }

                    @Override
                    public void onDataError(BaseDeserializerError<AuthorizedError> error) {
                        onAuthDataError(error);
                    }

                    @Override
                    public void onNetworkError(NetworkError networkError) {
                        onAuthNetworkError(networkError);
                    }
                }
        );
    }

    protected void onAuthSuccess(final UserBean user) {
        if (mLastRequestWithParser != null) {
            // A parser request is resent according to the type of its saved params: none, GET
            // params, or serialized-JSON POST params.
            if (mRequestParams == null) {
                mLastRequestWithParser.request();
            } else {
                if (mRequestParams instanceof AbstractGetRequestParams) {
                    mLastRequestWithParser.request((AbstractGetRequestParams) mRequestParams);
                } else if (mRequestParams instanceof AbstractPostSerializeJsonRequestParams) {
                    mLastRequestWithParser.requestPost((AbstractPostSerializeJsonRequestParams) mRequestParams);
                }
            }
        } else if (mLastRequestWithDeserialization != null) {
            // For a deserialization request, POST params are checked first; with no params at all
            // a GET without parameters is sent, otherwise the generic params are used.
            if (mPostRequestParams != null) {
                mLastRequestWithDeserialization.request(mPostRequestParams);
            } else if (mRequestParams == null) {
                mLastRequestWithDeserialization.requestGetWithoutParams();
            } else {
                mLastRequestWithDeserialization.request(mRequestParams);
            }
        } else {
            // Plain authorize() calls store no request, so success just reloads the screen data.
            onAuthCompleteWithoutRestartRequest();
        }
    }

    protected void onAuthDataError(BaseDeserializerError<AuthorizedError> error) {
        // Only IncorrectEmailOrPassword ends the session: the progress is removed and
        // SessionManager clears the session with the error message. Any other data error shows a
        // dialog whose button leads to onAuthFailed.
        if (error.getError() != null && error.getError() == AuthorizedError.IncorrectEmailOrPassword) {
            removeProgressAndUnblockScreen();
            SessionManager.clearAndDropTask(this, error.getErrorMessage());
        } else {
            showDataErrorDialogAndUnblockScreen(error.getErrorMessage(), DIALOG_TAG_BUTTON_FAIL_AUTH);
        }
    }

    protected void onAuthFailed() {
    }

    protected void onAuthNetworkError(final NetworkError error) {
        // The reload button resends the login with the same credentials and saved request, since
        // tryAuth does not call clearSavedData.
        showInternetErrorDialogAndUnblockScreen(DIALOG_TAG_BUTTON_RELOAD_AUTH, DIALOG_TAG_BUTTON_CANCEL_AUTH);
    }

    protected void onCancelReAuth() {
    }

    protected void onAuthCompleteWithoutRestartRequest() {
        loadDataFromService();
    }

    @Override
    protected void onDialogButtonClick(String tag, Bundle data) {
        // super runs first, so the inherited dialog handling happens for every tag, including the
        // three handled below.
        super.onDialogButtonClick(tag, data);
        switch (tag) {
            case DIALOG_TAG_BUTTON_FAIL_AUTH:
                onAuthFailed();
                break;
            case DIALOG_TAG_BUTTON_RELOAD_AUTH:
                tryAuth();
                break;
            case DIALOG_TAG_BUTTON_CANCEL_AUTH:
                onCancelReAuth();
                break;
        }
    }

    // Resets the saved request and reloads the session credentials, so every authorize overload
    // starts from a clean state.
    private void clearSavedData(){
        mRequestParams = null;
        mPostRequestParams = null;
        mLastRequestWithParser = null;
        mLastRequestWithDeserialization = null;
        mLogin = getLogin();
        mPassword = getPassword();
    }

    private void tryAuth() {
        VolleyManager.INSTANCE.getLoginRequest().request(new LoginParams(mLogin, mPassword));
    }

    protected void authorize() {
        clearSavedData();
        tryAuth();
    }

    protected void authorize(final String login, final String password) {
        clearSavedData();
        // Credentials are set after clearSavedData, which would otherwise overwrite them with the
        // session ones.
        mLogin = login;
        mPassword = password;
        tryAuth();
    }

    protected void authorize(final BaseRequestWithParser requestWithParser, final RequestParams params) {
        clearSavedData();
        mRequestParams = params;
        mLastRequestWithParser = requestWithParser;
        tryAuth();
    }

    protected void authorize(final BaseRequestWithDeserialization requestWithDeserialization, final RequestParams params) {
        clearSavedData();
        // Params are stored after clearSavedData; with null params onAuthSuccess sends a GET
        // without parameters.
        mRequestParams = params;
        mLastRequestWithDeserialization = requestWithDeserialization;
        tryAuth();
    }

    protected void authorize(final BaseRequestWithDeserialization requestWithDeserialization, final AbstractPostSerializeJsonRequestParams params) {
        clearSavedData();
        // POST params go to their own field, so onAuthSuccess resends with
        // request(AbstractPostSerializeJsonRequestParams).
        mPostRequestParams = params;
        mLastRequestWithDeserialization = requestWithDeserialization;
        tryAuth();
    }

    private String getLogin() {
        return SessionManager.getEmail();
    }

    private String getPassword() {
        return SessionManager.getPassword();
    }

}
