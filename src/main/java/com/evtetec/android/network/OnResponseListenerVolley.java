/*
 * Callbacks for one request outcome: a parsed result, a data error of type E, or a NetworkError.
 */
package com.evtetec.android.network;

import com.evtetec.android.network.parser.errors.ErrorMessage;

@Deprecated
public abstract class OnResponseListenerVolley<R, E extends ErrorMessage> {

    public abstract void onSuccess(R result);

    public abstract void onDataError(E error);

    public abstract void onNetworkError(NetworkError networkError);


}
