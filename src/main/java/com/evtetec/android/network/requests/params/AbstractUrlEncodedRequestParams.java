package com.evtetec.android.network.requests.params;

import android.net.Uri;

/**
 * builder is null until getStringWithParamsForRequest runs, so the add methods only work from
 * inside initRequestParams.
 */
public abstract class AbstractUrlEncodedRequestParams implements RequestParams {

    /**
     * Параметры запроса
     */
    protected StringBuilder builder;

    @Override
    public String getUrlExtension() {
        return null;
    }


    /**
     * Инициализация запроса
     */
    protected abstract void initRequestParams();


    /**
     * Добавляет ключ с разделителем и "="
     */
    protected abstract void appendKey(String key);


    /**
     * @return строка с параметрами запроса
     */
    public final String getStringWithParamsForRequest() {
        // A fresh builder on every call means repeated calls rebuild the string rather than
        // appending to the previous one.
        builder = new StringBuilder();
        initRequestParams();
        return builder.toString();
    }

    /**
     * Добавляет в параметры запроса "ключ=значение"
     *
     * @param key   ключ
     * @param value значение(автоматически вызывается кодировка в UTF-8)
     */
    protected final void addParam(String key, String value) {
        // appendKey writes the separator and "=", so the value follows directly and is
        // percent-encoded.
        appendKey(key);
        builder.append(Uri.encode(value));
    }
    /**
     * Appends an encoded value with no key or separator; it is meant to follow addParams or
     * addPath.
     */
    protected final void addParam(String value) {

        builder.append(Uri.encode(value));
    }

    protected final void addParamNotUrlEncoding(String key, String value) {
        // The value is appended unencoded, so it must not contain characters such as "&" or "="
        // that would split the query.
        appendKey(key);
        builder.append(value);
    }

    /**
     * Добавляет в параметры запроса "ключ=значение"
     *
     * @param key   ключ
     * @param value значение(автоматически вызывается значение в строку)
     */
    protected final void addParam(String key, boolean value) {
        addParam(key, String.valueOf(value));
    }

    /**
     * Добавляет в параметры запроса "ключ=значение"
     *
     * @param key   ключ
     * @param value значение(автоматически вызывается значение в строку)
     */
    protected final void addParam(String key, int value) {
        addParam(key, String.valueOf(value));
    }

    /**
     * Добавляет в параметры запроса "ключ=значение"
     *
     * @param key   ключ
     * @param value значение(автоматически вызывается значение в строку)
     */
    protected final void addParam(String key, long value) {
        addParam(key, String.valueOf(value));
    }

    /**
     * Добавляет в параметры запроса "ключ=значение"
     *
     * @param key   ключ
     * @param value значение(автоматически вызывается значение в строку)
     */
    protected final void addParam(String key, Enum value) {
        // A null enum throws NullPointerException here.
        addParam(key, value.toString());
    }

    /**
     * Добавляет в параметры JSON serialize
     */
    protected final void addJsonSerializeParam() {
        addParam("_Serialize", "JSON");
    }
}
