/*
 * Delivers a received wrapper object that may carry a server error of type E. The wrapper's own
 * error is checked first and sent through returnOnDataError, so subclasses such as the auth
 * variant can reroute it. Only when there is no error does parseResult produce the value passed to
 * onSuccess.
 */
package com.evtetec.android.network.requests;

import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.ErrorMessage;
import com.evtetec.android.network.parser.wrappers.BaseWrapper;

public abstract class BaseRequestWithObjectVolley<W extends BaseWrapper<E>, E extends ErrorMessage, R>
        extends BaseRequestWithParser<W, E, R> {

    public BaseRequestWithObjectVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected void deliverResultSuccessData(W result) {
        // A null wrapper is treated as having no error, so it still reaches parseResult, which
        // must accept null.
        ErrorMessage error = result == null ? null : result.getErrorFromData();

        if (error != null) {
            CommonUtils.logW("VolleyLog", "Данные коректны, но запрос с ошибкой - " + error);
            // The cast to E is unchecked and depends on getErrorFromData returning the wrapper's
            // own error type.
            returnOnDataError(getListener(), (E) error);
        } else {
            R resultData = parseResult(result);

            // A null from parseResult is reported with the wrapper's own parse error, or as a server
            // error when there is no wrapper, and it does not pass through returnOnDataError.
            if (resultData != null) {
                CommonUtils.logW("VolleyLog", "Результат передан на экран " + getRequestTag());
                getListener().onSuccess(resultData);
            } else {
                CommonUtils.logE("VolleyLog", "Ошибка при парсинге класса "
                        + (result == null ? "null" : result.getClass().getSimpleName()));
                if (result == null) getListener().onNetworkError(NetworkError.ServerError);
                else getListener().onDataError(result.getParseError());
            }
        }
    }
}
