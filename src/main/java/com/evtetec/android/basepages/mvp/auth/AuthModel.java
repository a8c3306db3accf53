/*
 * Authorization model that registers a listener on the authorization request for this model's tag
 * and routes each outcome. On success it either restarts the request whose tag came back or, for
 * "simple_auth", calls the onAuthSuccess hook. A wrong email or password goes to the presenter,
 * other data errors close the screen by default, and network errors go to the base class's
 * repeatable handling.
 */
package com.evtetec.android.basepages.mvp.auth;

import com.evtetec.android.basepages.mvp.auth.interfaces.AuthModelToPresenter;
import com.evtetec.android.basepages.mvp.blockElements.BlockScreenModel;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.mvp.BaseRequest;
import com.evtetec.android.network.mvp.VolleyHelper;
import com.evtetec.android.network.mvp.requests.AuthorizationRequest;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.AuthorizedError;

public abstract class AuthModel extends BlockScreenModel {
    /**
     * Set in initRequestsForModel and read by addListenersToRequests and onAuthNetworkError, so it
     * must be assigned before either of them runs.
     */
    private AuthorizationRequest authRequest;

    public AuthModel(AuthModelToPresenter presenter) {
        super(presenter);
    }

    @Override
    public AuthModelToPresenter getPresenter() {
        // The cast relies on the presenter passed to the constructor, which is typed
        // AuthModelToPresenter.
        return (AuthModelToPresenter) super.getPresenter();
    }

    @Override
    protected void initRequestsForModel(String modelTag) {
        authRequest = VolleyHelper.INSTANCE.getAuthorizationRequest(modelTag);
    }

    @Override
    protected void addListenersToRequests() {
        addListenerToRequest(authRequest, new OnResponseListenerDeserialization<String, AuthorizedError>() {
            @Override
            public void onSuccess(String requestTag) {
                // after authorization, restart the request that needed it; a plain auth just reports success
                if (!requestTag.equals("simple_auth")) {
                    // Finds the waiting request by this model's tag plus the returned tag; if none
                    // is registered, nothing restarts and no hook fires.
                    BaseRequest request = VolleyHelper.INSTANCE.getRequestByTag(AuthModel.this.getModelTag(), requestTag);
                    if (request != null) {
                        request.startRequest();
                    }
                } else {
                    AuthModel.this.onAuthSuccess();
                }
            }

            @Override
            public void onDataError(BaseDeserializerError<AuthorizedError> errorModel) {
                AuthModel.this.onAuthDataError(errorModel);
            }

            @Override
            public void onNetworkError(NetworkError error) {
                AuthModel.this.onAuthNetworkError(error);
            }
        });
    }

    /**
     * Empty hook, reached only when a "simple_auth" request succeeds.
     */
    protected void onAuthSuccess() {

    }

    /**
     * Default for every data error except a wrong email or password; override it to keep the
     * screen open.
     */
    protected void onAuthDataError(int errorTextResource) {
        getPresenter().onCriticalRequestErrorWithClosingContext(errorTextResource);
    }

    protected void onAuthNetworkError(NetworkError error) {
        onRepeatableNetworkError(error, authRequest.getRequestTag());
    }

    private void onAuthDataError(BaseDeserializerError<AuthorizedError> errorModel) {
        // Only IncorrectEmailOrPassword reaches the presenter with its own message; any other
        // error, null included, falls back to the overridable overload with the general error
        // message.
        if (errorModel.getError() != null && errorModel.getError() == AuthorizedError.IncorrectEmailOrPassword) {
            getPresenter().onIncorrectEmailOrPasswordError(errorModel.getError().getMessage());
        } else {
            onAuthDataError(errorModel.getErrorMessage());
        }
    }
}
