/*
 * POST variant of GsonRequest whose body is fixed at construction. The parameter object is turned
 * into JSON bytes once, and getBody returns those bytes on every send. The content type defaults
 * to JSON and can be changed with setContentType.
 */
package com.evtetec.android.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;

import java.util.Map;

/**
 * Используется для post запросов
 *
 * @param <T> класс к которому нужно преобразовать json
 */
@Deprecated
public class GsonPostRequest<T> extends GsonRequest<T> {

    public static final String CONTENT_TYPE_APPLICATION_JSON = "application/json; charset=UTF-8";
    public static final String CONTENT_TYPE_FORM_URLENCODED = "application/x-www-form-urlencoded";

    String contentType = CONTENT_TYPE_APPLICATION_JSON;
    byte[] postParams;

    public GsonPostRequest(String url, Class<T> clazz, Map<String, String> headers,
                           Response.Listener<T> listener, Response.ErrorListener errorListener, AbstractPostSerializeJsonRequestParams param, int requestTimeout) {
        super(url, clazz, headers, listener, errorListener, Request.Method.POST, requestTimeout);
        // Serializing with param.getClass() uses the runtime type, so serializers registered for
        // concrete parameter classes apply. A null param throws here, before the request exists.
        postParams = VolleyManager.INSTANCE.getGson().toJson(param, param.getClass()).getBytes();
    }

    public GsonPostRequest(String url, Class<T> clazz, Map<String, String> headers,
                           Response.Listener<T> listener, Response.ErrorListener errorListener, AbstractPostSerializeJsonRequestParams params) {
        // Falls back to DEFAULT_TIMEOUT_MS, which is 15000 ms.
        this(url, clazz, headers, listener, errorListener, params, DEFAULT_TIMEOUT_MS);
    }

    @Override
    public String getBodyContentType() {
        return contentType;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return postParams;
    }

    /**
     * Changes only the declared type; the bytes built in the constructor stay JSON.
     */
    public void setContentType(String mContentType) {
        contentType = mContentType;
    }
}
