/*
 * Delivers a raw string response. A null or empty string becomes CommonUnknownError.Unknown
 * through returnOnDataError, a string that parseResult maps to null becomes ParseDataError, and
 * any other result goes to onSuccess.
 */
package com.evtetec.android.network.requests;

import android.text.TextUtils;

import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;

public abstract class BaseRequestWithStringVolley<R> extends BaseRequestWithParser<String, CommonUnknownError, R> {

    public BaseRequestWithStringVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected void deliverResultSuccessData(String response) {
        // TextUtils.isEmpty treats null and "" alike, so both take the error path before
        // parseResult is called.
        if (TextUtils.isEmpty(response)) {
            CommonUnknownError errorCode = CommonUnknownError.Unknown;

            CommonUtils.logW("VolleyLog", "Данные коректны, но запрос с ошибкой - " + errorCode);
            returnOnDataError(getListener(), errorCode);
        } else {
            R resultData = parseResult(response);

            if (resultData != null) {
                CommonUtils.logW("VolleyLog", "Результат передан на экран " + getRequestTag());
                getListener().onSuccess(resultData);
            } else {
                // The logged class name is always String here, because the response is a non-empty
                // String.
                CommonUtils.logE("VolleyLog", "Ошибка при парсинге класса " + response.getClass().getSimpleName());
                getListener().onDataError(CommonUnknownError.ParseDataError);
            }
        }
    }

}
