/*
 * Runs a Volley request whose response is parsed into a BaseWrapperDeserialization and handed to
 * an attached listener. Subclasses supply a tag, the URL and parseDataFromJson, and request()
 * picks the HTTP method and body from the params type, fills a RequestBuilder and queues it under
 * the tag. The parser wrapper turns any parse exception into a parse error. Both Volley listeners
 * go through deliverOrSaveResult, which calls the listener or, when nothing is delivered, stores
 * the wrapper in DatabaseFactory. attachListeners later replays that cached wrapper and deletes it
 * once delivered, and the tag is the shared key for queueing, cancelling and the cache.
 */
package com.evtetec.android.network.requestsWithDeserialization;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtetec.android.analytic.screens.flights.GTMSearchAvia;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.RequestBuilder;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.VolleyRequestMultiPartFormData;
import com.evtetec.android.network.VolleyRequestWithDeserialization;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.deserializers.BaseWrapperDeserialization;
import com.evtetec.android.network.parser.deserializers.DeserializationInterface;
import com.evtetec.android.network.parser.errors.CommonUnknownError;
import com.evtetec.android.network.parser.errors.ErrorMessage;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;
import com.evtetec.android.network.requests.params.AbstractPostUrlEncodedRequestParams;
import com.evtetec.android.network.requests.params.FileUploadParams;
import com.evtetec.android.network.requests.params.RequestParams;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * R is the successful result type; E is the enum of data error codes used by
 * BaseDeserializerError.
 */
public abstract class BaseRequestWithDeserialization<R extends Serializable, E extends Enum & ErrorMessage> {

    /**
     * Message placed in the error of every wrapper built by generateParseError.
     */
    public static final String PARSE_ERROR = "Не удалось распарсить ответ от сервера";
    /**
     * Null while no screen is attached; results that arrive then are cached instead of delivered.
     */
    private OnResponseListenerDeserialization<R, E> listener;
    private VolleyManager mVolleyManager = VolleyManager.INSTANCE;
    /**
     * Replaced on every initRequest; startRequest and getUrl read it, so they need a prior
     * request() or requestGetWithoutParams() call.
     */
    private RequestBuilder<R, E> requestData;

    protected abstract String getRequestTag();//тэг реквест, для определения того какому запросу относятся данные

    protected int getTimeout() {
        return 45000;
    }//таймаут, переопределять если нужно увеличить стандартное время

    protected Map<String, String> getHeaders() {
        return null;
    }//передаем заголовоки если нужно поумолчанию заголовок не добавляется

    protected String getBodyContentType() {
        return null;
    }//если не null, то тип тела пост-запроса по умолчанию не задается

    protected abstract String getUrlWithParams(AbstractGetRequestParams params);//строим урл самостоятельно, при гет-запросе с учетом параметров

    protected abstract BaseWrapperDeserialization<R, E> parseDataFromJson(Gson gson, String rawData);//переопределяем и парсим данные сами

    /**
     * Throws if the field is missing or cannot be read as a string; inside parseDataFromJson such
     * exceptions are caught by getParser and become a parse error.
     */
    protected static String getInternString(JsonObject jsonObject, String fieldName) {
        return jsonObject.get(fieldName).getAsString().intern();
    }

    protected final RequestBuilder<R, E> getRequestData() {
        return requestData;
    }

    protected static boolean isContainsPrimitive(JsonObject rootObject, String fieldName) {
        return rootObject.get(fieldName) != null && rootObject.get(fieldName).isJsonPrimitive();
    }

    /**
     * True only for a non-empty string primitive: {"A":"x"} passes, while {"A":""} and {"A":5} do
     * not.
     */
    protected static boolean isContainsNotEmptyString(JsonObject rootObject, String fieldName) {
        return rootObject.get(fieldName) != null && rootObject.get(fieldName).isJsonPrimitive()
                && rootObject.get(fieldName).getAsJsonPrimitive().isString()
                && rootObject.get(fieldName).getAsString().length() > 0;
    }

    protected static boolean isContainsObject(JsonObject rootObject, String fieldName) {
        return rootObject.get(fieldName) != null && rootObject.get(fieldName).isJsonObject();
    }

    protected static boolean isContainsArray(JsonObject rootObject, String fieldName) {
        return rootObject.get(fieldName) != null && rootObject.get(fieldName).isJsonArray();
    }

    /**
     * Example: {"L":[]} gives false, {"L":[1]} gives true, and a missing or non-array L gives
     * false.
     */
    protected static boolean isContainsNotEmptyArray(JsonObject rootObject, String fieldName) {
        return isContainsArray(rootObject, fieldName) && rootObject.get(fieldName).getAsJsonArray().size() > 0;
    }

    /**
     * Compares, ignoring case, with the name of CommonUnknownError.None, so "NONE" and "none" both
     * count as no error; codeString must be non-null.
     */
    protected static boolean isErrorNotNone(String codeString) {
        return !codeString.toLowerCase().equals(CommonUnknownError.None.toString().toLowerCase());
    }

    /**
     * Returns null when the field is absent, is not a primitive, or is an empty string, so callers
     * need only a null check.
     */
    protected static String getErrorText(JsonObject rootObject, String tag) {
        String errorText = null;
        if (isContainsPrimitive(rootObject, tag)) {
            errorText = rootObject.getAsJsonPrimitive(tag).getAsString();

            if (TextUtils.isEmpty(errorText)) {
                errorText = null;
            }
        }
        return errorText;
    }

    /**
     * Prefers Error and falls back to ErrorCode: {"Error":"","ErrorCode":"X"} yields "X".
     */
    protected static String getDefaultErrorText(JsonObject rootObject) {
        String errorText = getErrorText(rootObject, "Error");
        return errorText == null ? getErrorText(rootObject, "ErrorCode") : errorText;
    }

    private void sendToLog(String message ){
        CommonUtils.logW( "VolleyLog " + getRequestTag(), message);
    }

    //region External functions

    public final void attachListeners(OnResponseListenerDeserialization<R, E> listener) {
        // Set before the replay because deliverResultFromServer delivers nothing without a
        // listener.
        this.listener = listener;
        deliverResultFromCache();//если есть сохраненный результат где-то, то доставляем его
    }

    /**
     * After this, new results go to the cache until a listener is attached again.
     */
    public final void removeListeners() {
        this.listener = null;
    }

    @SuppressWarnings("unchecked")
    private void deliverResultFromCache() {
        // The cache is keyed by the request tag; the cast is unchecked because the stored class
        // carries no generic types.
        BaseWrapperDeserialization<R, E> baseWrapperDeserialization = (BaseWrapperDeserialization<R, E>) DatabaseFactory.INSTANCE.getObject(getRequestTag(), BaseWrapperDeserialization.class);
        if (baseWrapperDeserialization != null) {//чистим кэш если результат доставлен
            sendToLog( "Результат предыдущего не дошедшего запроса взят из кеша");
            // A cached wrapper with no result and no errors does not count as delivered, so it
            // stays cached.
            boolean isDeliverOk = deliverResultFromServer(baseWrapperDeserialization);
            if (isDeliverOk) {
                clearCache();
            }
        }
    }

    /**
     * Checks the result, then the data error, then the network error, and calls only the first one
     * present. Returns false when no listener is attached or all three are null, which makes
     * callers keep or write the cache.
     */
    private boolean deliverResultFromServer(BaseWrapperDeserialization<R, E> deserializationWrapper) {
        boolean isDeliverOk = false;
        if (listener != null) {
            if (deserializationWrapper.getResult() != null) {//доставка результата
                sendToLog( "Результат передан на экран");
                listener.onSuccess(deserializationWrapper.getResult());
                isDeliverOk = true;
            } else if (deserializationWrapper.getError() != null) {
                sendToLog( "Данные корректны, но запрос с ошибкой - " +  deserializationWrapper.getError().getRawText());

                listener.onDataError(deserializationWrapper.getError());
                isDeliverOk = true;
            } else if (deserializationWrapper.getNetworkError() != null) {
                listener.onNetworkError(deserializationWrapper.getNetworkError());
                isDeliverOk = true;
            }
        }
        return isDeliverOk;
    }

    //endregion

    //region Обертыши внутренних функций

    public final void requestGetWithoutParams() {
        // Null params make a plain GET with no body.
        initRequest(null);
    }

    public final void request(RequestParams params) {
        initRequest(params);
    }

    private void initRequest(RequestParams params) {
        sendToLog("Инициализация нового запроса");
        // Cancelling and clearing first stops a response or cached result from the previous
        // request with this tag from reaching the listener after the new one starts.
        cancelRequest();//сносим прошлый запрос
        clearCache();

        requestData = new RequestBuilder<>();
        if (params == null) {
            requestData.setMethod(Request.Method.GET);
        } else {
            if (params instanceof AbstractGetRequestParams) {
                requestData.setMethod(Request.Method.GET);
                requestData.setUrl(getUrlWithParams((AbstractGetRequestParams) params));
                requestData.setParamsGet((AbstractGetRequestParams) params);
            } else if (params instanceof AbstractPostUrlEncodedRequestParams) {
                requestData.setMethod(Request.Method.POST);
                // A subclass override of getBodyContentType replaces the form-encoded default; the
                // JSON branch below works the same way.
                if (getBodyContentType() == null) {
                    requestData.setBodyContentType("application/x-www-form-urlencoded; charset=UTF-8");//пост-запрос всегда!!! дефолт, даже если в наследнике переопределить не будет и значения не указаны
                } else {
                    requestData.setBodyContentType(getBodyContentType());
                }
                requestData.setParamsPostUrlEncoded((AbstractPostUrlEncodedRequestParams) params);
            } else if (params instanceof AbstractPostSerializeJsonRequestParams) {
                requestData.setMethod(Request.Method.POST);
                if (getBodyContentType() == null) {
                    requestData.setBodyContentType("application/json; charset=UTF-8");//пост-запрос всегда!!! дефолт, даже если в наследнике переопределить не будет и значения не указаны
                } else {
                    requestData.setBodyContentType(getBodyContentType());
                }
                requestData.setParamsPostJson((AbstractPostSerializeJsonRequestParams) params);
            } else if (params instanceof FileUploadParams) {
                requestData.setMethod(Request.Method.POST);
                requestData.setFile(((FileUploadParams) params).getFile());
            }
        }

        requestData
                .setUrl(getUrl())//обязательно после проверки гет на параметры в пути
                .setHeaders(getHeaders())
                .setSuccessListener(getSuccessListener())
                .setErrorListener(getErrorListener())
                .setTimeout(getTimeout())
                .setParser(getParser());

        startRequest();
    }

    public final void startRequest() {

        // A file on the builder selects VolleyRequestMultiPartFormData, otherwise a plain
        // deserializing request; both get the same builder.
        VolleyRequestWithDeserialization<R, E> request  = requestData.getFile() == null ? new VolleyRequestWithDeserialization<>(requestData)
                :new VolleyRequestMultiPartFormData<>(requestData);

        // Queued under the tag so that cancelRequest and deleteRequest can find it.
        mVolleyManager.addToRequestQueue(request, getRequestTag());
    }

    private String getUrl() {
        return getUrlWithParams(requestData.getParamsGet());
    }

    private Response.Listener<BaseWrapperDeserialization<R, E>> getSuccessListener() {
        return new Response.Listener<BaseWrapperDeserialization<R, E>>() {
            @Override
            public void onResponse(BaseWrapperDeserialization<R, E> response) {
                sendToLog("Запрос успешен, пытаемся передать на экран");
                final BaseWrapperDeserialization<R, E> dataResponse;
                // A null response is replaced by an empty wrapper, which deliverResultFromServer
                // reports as undelivered, so it is written to the cache.
                if (response == null) {
                    response = new BaseWrapperDeserialization<>();
                }
                dataResponse = response;
                deliverOrSaveResult(dataResponse);
            }
        };
    }

    private Response.ErrorListener getErrorListener() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                sendToLog("Ошибка при запросе - " + String.valueOf(error.getClass()));
                sendToLog("Текст ошибки - " + error.getMessage());
                // Volley errors are reduced to a NetworkError category and wrapped, so they reach
                // the listener as a network error.
                BaseWrapperDeserialization<R, E> baseWrapperDeserialization = new BaseWrapperDeserialization<>(getNetworkErrorFromResponse(error));
                deliverOrSaveResult(baseWrapperDeserialization);
            }
        };
    }

    private void deliverOrSaveResult(BaseWrapperDeserialization<R, E> baseWrapperDeserialization) {
        // Stamped with the tag before delivery, so a cached copy records which request produced
        // it.
        baseWrapperDeserialization.setRequestName(getRequestTag());

        boolean isDeliverOk = deliverResultFromServer(baseWrapperDeserialization);
        if (!isDeliverOk) {
            sendToLog("Результат не передан на экран, пишем его в кэш");
            // Only undelivered wrappers are stored; attachListeners picks them up later.
            DatabaseFactory.INSTANCE.insert(baseWrapperDeserialization, BaseWrapperDeserialization.class);
        }
    }

    /**
     * NoConnectionError maps to InternetError and AuthFailureError to AuthError; every other
     * error, such as a Volley TimeoutError or ParseError, becomes ServerError.
     */
    private NetworkError getNetworkErrorFromResponse(VolleyError error) {
        if (error instanceof NoConnectionError) {
            return NetworkError.InternetError;
        } else if (error instanceof AuthFailureError) {
            return NetworkError.AuthError;
        } else {
            return NetworkError.ServerError;
        }
    }

    /**
     * Deletes every cached wrapper whose db_request_id matches this request's tag.
     */
    public final void clearCache() {
        DatabaseFactory.INSTANCE.deleteByField("db_request_id", getRequestTag(), BaseWrapperDeserialization.class);
    }

    /**
     * Only cancels queued or running work; unlike deleteRequest, it does not clear the cache or
     * call deletePendingRequests.
     */
    public final void cancelRequest() {
        sendToLog("Отмена запроса (если работает)");
        mVolleyManager.cancelPendingRequests(getRequestTag());
    }

    /**
     * Public access to the otherwise protected tag.
     */
    public String getRequestTagForCancel(){
        return getRequestTag();
    }

    /**
     * Cancels, clears the cached result, then asks VolleyManager to drop pending requests for the
     * tag.
     */
    public final void deleteRequest() {
        sendToLog("Отмена запроса (если работает) и удаление его из памяти");
        mVolleyManager.cancelPendingRequests(getRequestTag());
        clearCache();
        mVolleyManager.deletePendingRequests(getRequestTag());
    }

    /**
     * Runs the subclass parser and turns any exception it throws into the PARSE_ERROR wrapper, so
     * a malformed body still goes through the normal delivery path instead of failing the request.
     */
    private DeserializationInterface<R, E> getParser() {

        return new DeserializationInterface<R, E>() {
            @SuppressWarnings("unchecked")
            @Override
            public BaseWrapperDeserialization<R, E> parse(Gson gson, String rawData) {
                BaseWrapperDeserialization<R, E> baseWrapper;
                try {
                    baseWrapper = parseDataFromJson(gson, rawData);
                } catch (Exception ex) {
                    if (getRequestTag().equals("SearchFlightsResultRequest")) {
                        // Copied so that removing and adding keys does not change the shared
                        // GTMSearchAvia.values map; the flight search parse failure is reported to
                        // AppMetrica without the ecommerce, days_before and currency keys.
                        HashMap<String, Object> map = new HashMap<>(GTMSearchAvia.values);
                        map.remove("ecommerce");
                        map.remove("days_before");
                        map.remove("currency");
                        map.put("eventType", "openScreen");
                        map.put("screenName", "SearchResultsAvia");
                        SessionManager.sendAppMetricaAnalytics("Авиа. Результаты поиска. Ошибка парсинга", map);
                    }
                    sendToLog("Ошибка парсинга в запросе - " + ex.getMessage());
                    baseWrapper = generateParseError();
                }
                return baseWrapper;
            }
        };
    }
    //endregion

    //region Вспомогательные обертки методы

    protected final BaseWrapperDeserialization<R, E> getDataError(BaseDeserializerError<E> error) {
        // Wraps an error that is already built; the overload below builds one from a single enum
        // code.
        return new BaseWrapperDeserialization<>(error);
    }

    protected final BaseWrapperDeserialization<R, E> getDataError(E error) {
        return new BaseWrapperDeserialization<>(new BaseDeserializerError<>(error));
    }

    protected final BaseWrapperDeserialization<R, E> generateParseError() {
        BaseDeserializerError<E> error = new BaseDeserializerError<>(PARSE_ERROR);
        return new BaseWrapperDeserialization<>(error);
    }

    /**
     * Treated as a network AuthError rather than a data error, so a server reply asking for
     * authorization is reported like an HTTP auth failure.
     */
    protected final BaseWrapperDeserialization<R, E> generateAuthError() {
        return new BaseWrapperDeserialization<>(NetworkError.AuthError);
    }

    /**
     * Checked exception whose message is the error code string.
     */
    public static class ErrorCodeException extends Exception {

        private static final long serialVersionUID = 52277159308708098L;

        public ErrorCodeException(String errorCode) {
            super(errorCode);
        }
    }
    //endregion
}
