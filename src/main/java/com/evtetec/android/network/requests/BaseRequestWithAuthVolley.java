/*
 * Adds authorization handling on top of BaseRequestWithObjectVolley. Subclasses say which server
 * error code means the user is not authorized, and such errors, like a Volley AuthFailureError,
 * reach the listener as NetworkError.AuthError instead of a data error.
 */
package com.evtetec.android.network.requests;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.ErrorMessage;
import com.evtetec.android.network.parser.wrappers.BaseWrapper;

public abstract class BaseRequestWithAuthVolley<W extends BaseWrapper<E>, E extends ErrorMessage, R>
        extends BaseRequestWithObjectVolley<W, E, R> {

    public BaseRequestWithAuthVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    /**
     * Subclasses return true for the code that means the session is not authorized; a subclass
     * that always returns false keeps every data error on onDataError.
     */
    protected abstract boolean isAuthError(E error);

    @Override
    protected void returnOnDataError(OnResponseListenerVolley<R, E> listener, E errorEnum) {
        if (isAuthError(errorEnum)) {
            listener.onNetworkError(NetworkError.AuthError);
        } else {
            super.returnOnDataError(listener, errorEnum);
        }
    }

    @Override
    protected NetworkError getNetworkErrorFromResponse(VolleyError error) {
        NetworkError networkError = super.getNetworkErrorFromResponse(error);

        // A missing connection stays InternetError, so a NoConnectionError is never reported as an
        // auth failure; any other transport error becomes AuthError for AuthFailureError and
        // ServerError otherwise.
        if (networkError == NetworkError.InternetError) return networkError;

        if (error instanceof AuthFailureError)
            return NetworkError.AuthError;
        else
            return NetworkError.ServerError;
    }
}
