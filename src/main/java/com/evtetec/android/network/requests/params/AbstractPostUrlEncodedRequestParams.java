/*
 * Builds a form-style POST body from key=value pairs joined by "&".
 */
package com.evtetec.android.network.requests.params;

import java.io.Serializable;

/**
 * Параметры запроса которые преобразуются в строку и добавляются как тело запроса
 */
public abstract class AbstractPostUrlEncodedRequestParams extends AbstractUrlEncodedRequestParams implements Serializable {
    private static final long serialVersionUID = -111270948077381774L;

    protected AbstractPostUrlEncodedRequestParams() {

    }

    /**
     * Works like the GET version but adds no leading "?". Example: keys a and b produce "a=1&b=2".
     * Unlike the GET version, this method is not final.
     */
    @Override
    protected void appendKey(String key) {
        if (builder.length() == 0) {
            builder.append(key);
        } else {
            builder.append("&");
            builder.append(key);
        }
        builder.append("=");
    }
}
