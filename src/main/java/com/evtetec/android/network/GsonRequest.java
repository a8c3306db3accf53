/*
 * Volley request that turns a response body into an object of a given class with Gson, or passes
 * back the raw text when that class is String. Construction fixes the headers, listener, method
 * and a timeout retry policy, and turns caching off. parseNetworkResponse runs before
 * deliverResponse: it decodes the bytes, unwraps JSON sent as an escaped string, parses it, and
 * turns each failure into a ParseError response. deliverResponse then passes the result to the
 * listener.
 */
package com.evtetec.android.network;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.evtetec.core.common.utils.CommonUtils;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

@Deprecated
public class GsonRequest<T> extends Request<T> {

    /**
     * 10000 * 10 = 100000 ms, one hundred seconds; the other timeouts are 15000 ms, 120000 ms,
     * 60000 ms and 3000 ms.
     */
    public static final int ONE_HUNDRED_SECONDS_REQUEST_TIMEOUT_MS = 10000 * 10;
    public static final int DEFAULT_TIMEOUT_MS = 15000;
    public static final int TWO_MINUTES_REQUEST_TIMEOUT_MS = 1000 * 60 * 2;
    public static final int ONE_MINUTE_REQUEST_TIMEOUT_MS = 1000 * 60;
    public static final int SHORT_TIMEOUT_MS = 3000;

    private final Class<T> clazz;
    private final Response.Listener<T> listener;
    private final Map<String, String> headers;

    private boolean isUTF8Charset = true;
    private Priority mCurrentPriority = Priority.NORMAL;

    public GsonRequest(String url, Class<T> clazz, Map<String, String> headers,
                       Response.Listener<T> listener, Response.ErrorListener errorListener,
                       int methodGet, int requestTimeout) {
        super(methodGet, url, errorListener);
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listener;
        // Responses are never served from Volley's cache.
        setShouldCache(false);
        // The given timeout is the initial timeout, and Volley's default retry count and backoff
        // multiplier apply on top of it.
        setRetryPolicy(new DefaultRetryPolicy(requestTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    public GsonRequest(String url, Class<T> clazz, Map<String, String> headers,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(url, clazz, headers, listener, errorListener, DEFAULT_TIMEOUT_MS);
    }

    public GsonRequest(String url, Class<T> clazz, Map<String, String> headers,
                       Response.Listener<T> listener, Response.ErrorListener errorListener, int requestTimeout) {
        this(url, clazz, headers, listener, errorListener, Method.GET, requestTimeout);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Null headers fall back to the base Request headers rather than sending none.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // A cancelled request skips decoding and returns null instead of a Response.
            if (isCanceled()) {
                CommonUtils.logW("VolleyLog", "Запрос уже отменён, не пытаемся спарсить результат в json");
                return null;
            }

            // With isUTF8Charset true, the body is read as UTF-8 whatever charset the headers
            // declare.
            String charsetForParsing = isUTF8Charset ? "UTF-8" : HttpHeaderParser.parseCharset(response.headers);
            String json = new String(response.data, charsetForParsing);

            // Checked a second time after decoding, before the costlier Gson parse.
            if (isCanceled()) {
                CommonUtils.logW("VolleyLog", "Запрос уже отменён, не запускаем парсер, результат всё равно не вернётся");
                return null;
            }

            // The test compares simple names only, so a class whose simple name is String also
            // takes the raw-text branch.
            if (!clazz.getSimpleName().equals(String.class.getSimpleName())) {
                String unescapedJson;
                // json may arrive wrapped in a string with escaped quotes
                if (json.substring(0, Math.min(4, json.length())).contains("\\\"")) {
                    unescapedJson = json.replace("\\\"", "\"");
                    String unwrappedJson = unescapedJson.substring(1, unescapedJson.length() - 1);
                    T result = VolleyManager.INSTANCE.getGson().fromJson(unwrappedJson, clazz);
                    CommonUtils.logW("VolleyLog", "Конец парсинга json в наш объект " + result.getClass().getSimpleName());
                    return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
                } else {
                    T result = VolleyManager.INSTANCE.getGson().fromJson(json, clazz);
                    CommonUtils.logW("VolleyLog", "Конец парсинга json в наш объект " + result.getClass().getSimpleName());
                    return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
                }
            } else {
                CommonUtils.logW("VolleyLog", "Возвращаем json как строку");
                // The decoded text is returned unparsed, cast to T.
                return Response.success((T) json, HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        } catch (Exception e) {
            // Any other failure gives an error response carrying a ParseError with the cause. One case is
            // fromJson returning null for an empty body, after which getClass() throws.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public Priority getPriority() {
        // Always NORMAL, since nothing in this class reassigns mCurrentPriority.
        return mCurrentPriority;
    }

}
