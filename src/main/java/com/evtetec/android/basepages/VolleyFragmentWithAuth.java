/*
 * Base fragment that logs in again with the session's credentials and then replays a request that
 * needed authorization. A caller invokes one of the authorize overloads. Each overload wipes
 * earlier saved state through clearSavedData, stores the request and its GET or POST params, and
 * fires the shared login request from VolleyManager. The login listener registered in initRequests
 * routes the outcome. On success it replays the stored request, or calls onAuthComplete when none
 * was stored; a data error either ends the session or shows a dialog; a network error shows a
 * retry dialog. Those dialogs' button tags come back through onDialogButtonClick and lead to the
 * retry, cancel and failure hooks.
 */
package com.evtetec.android.basepages;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.android.analytic.galvenor.SearchAviaEventParams;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.main.account.profile.beans.UserBean;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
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
 * A view that contains fragment with volley requests and need authorisation
 */
public abstract class VolleyFragmentWithAuth extends VolleyFragment {

    /**
     * Dialog button tags that onDialogButtonClick matches to tell the auth dialogs' buttons apart
     * from any other tags the base class handles.
     */
    private static final String DIALOG_BUTTON_RELOAD_AUTH = "dialog_button_reload_auth";
    private static final String DIALOG_BUTTON_CANCEL_AUTH = "dialog_button_cancel_auth";
    private static final String DIALOG_BUTTON_FAIL_AUTH = "dialog_button_fail_auth";

    /**
     * Credentials for the next login attempt. clearSavedData fills them from the session, the
     * login/password overload overrides them, and tryAuth reuses them on every retry.
     */
    private String mPassword;
    private String mLogin;
    /**
     * Request and params to replay after login. Each authorize overload starts with
     * clearSavedData, so at most one request field and one params field are set at a time.
     */
    private AbstractGetRequestParams mRequestParams;
    private AbstractPostSerializeJsonRequestParams mPostRequestParams;
    private BaseRequestWithParser mLastRequestWithParser;
    private BaseRequestWithDeserialization mLastRequestWithDeserialization;

    @Override
    protected void initRequests() {
        // The same shared login request object is what tryAuth fires, so every authorize call ends
        // up in this listener.
        addRequest(VolleyManager.INSTANCE.getLoginRequest(), new OnResponseListenerDeserialization<UserBean, AuthorizedError>() {
            @Override
            public void onSuccess(UserBean object) {
                onAuthSuccess(object);
                // Analytics event sent after onAuthSuccess, carrying the profile id of the
                // returned user.
                SearchAviaEventParams.INSTANCE.galvenorEventAuth(object.getUserProfileId(), requireContext());
            }

            @Override
            public void onDataError(BaseDeserializerError<AuthorizedError> errors) {
                onAuthDataError(errors);
            }

            @Override
            public void onNetworkError(NetworkError errors) {
                onAuthNetworkError(errors);
            }
        });
    }

    /**
     * The parser request takes priority over the deserialization one. Within each, GET params win
     * over POST params, with a parameterless call as the fallback. For example,
     * authorize(parserRequest, getParams) leaves only mLastRequestWithParser and mRequestParams
     * set, so request(mRequestParams) runs. With nothing saved, onAuthComplete reloads the data
     * instead.
     */
    protected void onAuthSuccess(UserBean user) {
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
            onAuthComplete();
        }
    }

    /**
     * When SessionManager.getUserProfileIsGate() is true, only the progress is removed. Otherwise
     * a wrong email or password clears the session through clearAndDropTask with the server's
     * message, and any other error shows a dialog whose button leads to onAuthFailed.
     */
    protected void onAuthDataError(BaseDeserializerError<AuthorizedError> errors) {
        removeProgressAndUnblockScreen();
        if (!SessionManager.getUserProfileIsGate()) {
            if (errors.getError() != null && errors.getError() == AuthorizedError.IncorrectEmailOrPassword) {
                SessionManager.clearAndDropTask(getActivity(), errors.getErrorMessage());
            } else {
                showDataErrorDialog(errors.getErrorMessage(), DIALOG_BUTTON_FAIL_AUTH);
            }
        }
    }

    /**
     * The retry button calls tryAuth with the same stored credentials and keeps the saved request,
     * so a successful retry still replays it.
     */
    protected void onAuthNetworkError(NetworkError errors) {
        removeProgressAndUnblockScreen();
        showInternetErrorDialogAndUnblockScreen(DIALOG_BUTTON_RELOAD_AUTH, DIALOG_BUTTON_CANCEL_AUTH);
    }


    /**
     * Subclass hooks. onAuthFailed runs when the fail-auth dialog button is pressed, and
     * onCancelReAuth when the user cancels the network-error dialog.
     */
    protected void onAuthFailed(){}
    protected void onCancelReAuth(){
    }

    @Override
    protected void onDialogButtonClick(@NonNull String buttonTag, @Nullable Bundle extras) {
        // super runs first so base-class tags are still handled; tags not listed below fall
        // through the switch with no effect.
        super.onDialogButtonClick(buttonTag, extras);
        switch (buttonTag) {
            case DIALOG_BUTTON_RELOAD_AUTH:
                tryAuth();
                break;
            case DIALOG_BUTTON_CANCEL_AUTH:
                onCancelReAuth();
                break;
            case DIALOG_BUTTON_FAIL_AUTH:
                onAuthFailed();
                break;
        }
    }

    /**
     * Default follow-up to a login that had no saved request: reload the fragment's data.
     */
    protected void onAuthComplete() {
        loadDataFromService();
    }

    /**
     * Resets every saved request and params field and reloads the credentials from SessionManager,
     * so a new authorize call never replays a request from an earlier one.
     */
    private void clearSavedData() {
        mRequestParams = null;
        mPostRequestParams = null;
        mLastRequestWithParser = null;
        mLastRequestWithDeserialization = null;
        mLogin = getLogin();
        mPassword = getPassword();
    }

    /**
     * Reads the fields rather than the session, so a retry repeats exactly the last attempt's
     * credentials.
     */
    private void tryAuth() {
        VolleyManager.INSTANCE.getLoginRequest().request(new LoginParams(mLogin, mPassword));
    }

    protected void authorize() {
        clearSavedData();
        tryAuth();
    }

    /**
     * clearSavedData loads the session credentials first, and the given ones then replace them, so
     * this order of steps matters.
     */
    protected void authorize(@NonNull String login, @NonNull String password) {
        clearSavedData();
        mLogin = login;
        mPassword = password;
        tryAuth();
    }

    protected void authorize(@NonNull BaseRequestWithParser request, AbstractGetRequestParams params) {
        clearSavedData();
        mRequestParams = params;
        mLastRequestWithParser = request;
        tryAuth();
    }

    protected void authorize(@NonNull BaseRequestWithDeserialization request, AbstractGetRequestParams params) {
        clearSavedData();
        mRequestParams = params;
        mLastRequestWithDeserialization = request;
        tryAuth();
    }

    /**
     * POST requests are stored in the parser slot, so onAuthSuccess replays them with requestPost.
     */
    protected void authorize(@NonNull BaseRequestWithAuthVolley request, AbstractPostSerializeJsonRequestParams params) {
        clearSavedData();
        mPostRequestParams = params;
        mLastRequestWithParser = request;
        tryAuth();
    }

    private String getLogin() {
        return SessionManager.getEmail();
    }

    private String getPassword() {
        return SessionManager.getPassword();
    }

}
