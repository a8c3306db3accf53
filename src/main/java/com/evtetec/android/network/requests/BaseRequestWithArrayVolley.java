/*
 * Delivers a successfully received list response to the listener. A null list is reported as
 * CommonUnknownError.Unknown through returnOnDataError, a list that parseResult maps to null is
 * reported as ParseDataError, and any other result goes to onSuccess.
 */
package com.evtetec.android.network.requests;

import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.CommonUnknownError;

import java.util.ArrayList;

public abstract class BaseRequestWithArrayVolley<W extends ArrayList<?>, R> extends BaseRequestWithParser<W,
        CommonUnknownError, R> {

    public BaseRequestWithArrayVolley(VolleyManager volleyManager) {
        super(volleyManager);
    }

    @Override
    protected void deliverResultSuccessData(W result) {
        if (result == null) {
            CommonUtils.logW("VolleyLog", "Данные коректны, но запрос с ошибкой - массив равен null");
            // Routed through returnOnDataError so that subclasses overriding it still see this
            // case, unlike the parse failure below, which calls onDataError directly.
            returnOnDataError(getListener(), CommonUnknownError.Unknown);
        } else {
            // An empty list is not treated as an error here; whether it yields a result is up to
            // parseResult.
            R resultData = parseResult(result);

            if (resultData != null) {
                CommonUtils.logW("VolleyLog", "Результат передан на экран " + getRequestTag());
                getListener().onSuccess(resultData);
            } else {
                CommonUtils.logE("VolleyLog", "Ошибка при парсинге класса " + result.getClass().getSimpleName());
                getListener().onDataError(CommonUnknownError.ParseDataError);
            }
        }
    }
}
