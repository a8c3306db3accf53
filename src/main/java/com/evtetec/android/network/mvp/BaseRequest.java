/*
 * Runs one kind of server call and gets its outcome to a screen listener, or holds it until a
 * listener is attached. request() picks the HTTP method, content type and body from the runtime
 * type of the params, then asks subclass hooks for the URL, headers, timeout and parser. It wraps
 * everything in a Volley request queued under modelTag. Success, data error and network error all
 * become a BaseWrapperDeserialization. If no listener takes the wrapper, it is written to
 * DatabaseFactory under modelTag plus the class simple name. The next attachListeners replays it
 * and deletes it, and the constructor deletes any leftover copy.
 */
package com.evtetec.android.network.mvp;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.RequestBuilder;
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
import java.util.Map;

/**
 * Базовый класс любого запроса к серверу внутри нашего приложения
 */
public abstract class BaseRequest<R extends Serializable, E extends Enum & ErrorMessage> {

    /**
     * Becomes the raw text of the data error built by generateParseError, which is what a listener
     * gets when parseDataFromJson throws.
     */
    public static final String PARSE_ERROR = "Не удалось распарсить ответ от сервера";
    /**
     * Serves two roles: the Volley tag used by VolleyHelper.cancelRequestsForModel, and the prefix
     * of the cache id.
     */
    protected final String modelTag;
    private VolleyHelper mVolleyHelper = VolleyHelper.INSTANCE;
    /**
     * Null between removeListeners and the next attachListeners; while it is null, every outcome
     * goes to the database instead of the screen.
     */
    private OnResponseListenerDeserialization<R, E> listener;
    /**
     * Replaced on each request() call; startRequest and the default getUrl() read it, so calling
     * startRequest before any request() fails with a NullPointerException.
     */
    private RequestBuilder<R, E> requestData;

    public BaseRequest(String modelTag) {
        this.modelTag = modelTag;
        // getClass() already gives the runtime subclass here, so this deletes any undelivered
        // result stored for this model and request class; creating a second instance for the same
        // pair drops that result.
        clearCache();
    }

    public final String getRequestTag() {
        return getClass().getSimpleName();
    }

    private String getCacheId() {
        // Example: modelTag "Search" with a subclass named NotebookRequest gives
        // "SearchNotebookRequest".
        return modelTag + getRequestTag();
    }

    public final void attachListeners(OnResponseListenerDeserialization<R, E> listener) {
        this.listener = listener;
        // A cached result is pushed before this method returns, so the listener must be ready for
        // callbacks during the attach itself.
        deliverResultFromCache();
    }

    public final void removeListeners() {
        listener = null;
    }

    private void deliverResultFromCache() {
        BaseWrapperDeserialization<R, E> data = (BaseWrapperDeserialization<R, E>) DatabaseFactory.INSTANCE.getObject(getCacheId(), BaseWrapperDeserialization.class);
        if (data != null) {

            sendToLog("Результат предыдущего не дошедшего запроса взят из кеша");
            // The row is deleted only when the listener actually consumed it; a wrapper with no
            // result, error or network error stays stored.
            if (deliverResultFromServer(data)) {
                clearCache();
            }
        }
    }

    /**
     * Returns true only when a listener is set and the wrapper holds something; result beats data
     * error, which beats network error, so exactly one callback fires.
     */
    private boolean deliverResultFromServer(BaseWrapperDeserialization<R, E> data) {
        if (listener != null) {
            if (data.getResult() != null) {
                sendToLog("Результат передан на экран");
                listener.onSuccess(data.getResult());
                return true;
            } else if (data.getError() != null) {
                sendToLog("Данные корректны, но запрос с ошибкой - " + data.getError().getRawText());
                listener.onDataError(data.getError());
                return true;
            } else if (data.getNetworkError() != null) {
                listener.onNetworkError(data.getNetworkError());
                return true;
            }
        }
        return false;
    }

    public final void requestGetWithoutParams() {
        // Passing null params selects plain GET, and the default getUrl() then receives a null set
        // of GET params.
        initRequest(null);
    }

    public final void request(RequestParams params) {
        initRequest(params);
    }

    /**
     * The instanceof chain decides method and body; params of any other type leave the method
     * unset here and only URL, headers, listeners, timeout and parser get filled.
     */
    private void initRequest(RequestParams params) {
        sendToLog("Инициализация нового запроса");
        requestData = new RequestBuilder<>();
        if (params == null) {
            requestData.setMethod(Request.Method.GET);
        } else if (params instanceof AbstractGetRequestParams) {
            requestData.setMethod(Request.Method.GET);
            requestData.setParamsGet((AbstractGetRequestParams) params);
        } else if (params instanceof AbstractPostUrlEncodedRequestParams) {
            requestData.setMethod(Request.Method.POST);
            // A subclass override of getBodyContentType wins; otherwise the form-encoded default
            // applies.
            if (getBodyContentType() == null) {
                requestData.setBodyContentType("application/x-www-form-urlencoded; charset=UTF-8");
            } else {
                requestData.setBodyContentType(getBodyContentType());
            }
            requestData.setParamsPostUrlEncoded((AbstractPostUrlEncodedRequestParams) params);
        } else if (params instanceof AbstractPostSerializeJsonRequestParams) {
            requestData.setMethod(Request.Method.POST);
            if (getBodyContentType() == null) {
                requestData.setBodyContentType("application/json; charset=UTF-8");
            } else {
                requestData.setBodyContentType(getBodyContentType());
            }

            requestData.setParamsPostJson((AbstractPostSerializeJsonRequestParams) params);
        } else if (params instanceof FileUploadParams) {
            requestData.setMethod(Request.Method.POST);
            // No content type is set for uploads; the non-null file is what makes startRequest
            // choose the multipart request class.
            requestData.setFile(((FileUploadParams) params).getFile());
        }
        // This runs after the params are stored, so the default getUrl() chain can read
        // requestData.getParamsGet().
        requestData.setUrl(getUrl(params))
                .setHeaders(getHeaders())
                .setSuccessListener(getSuccessListener())
                .setErrorListener(getErrorListener())
                .setTimeout(getTimeout())
                .setParser(getParser());

        // Each call builds a fresh builder and enqueues a new request; earlier in-flight requests
        // of this object are not cancelled here.
        startRequest();
    }


    public final void startRequest() {
        VolleyRequestWithDeserialization<R, E> request;
        if (requestData.getFile() == null) {
            request = new VolleyRequestWithDeserialization<>(requestData);
        } else {
            request = new VolleyRequestMultiPartFormData<>(requestData);
        }
        // Tagging with modelTag lets one cancelAll call stop every request of that model.
        mVolleyHelper.addToRequestQueue(request, modelTag);

    }

    /**
     * Subclasses override one of these three URL hooks; if none is overridden, the chain ends in
     * getUrlWithGetParams and request() throws.
     */
    protected String getUrl(RequestParams requestParams) {
        return getUrl();
    }

    protected String getUrl() {
        return getUrlWithGetParams(requestData.getParamsGet());
    }

    protected String getUrlWithGetParams(AbstractGetRequestParams abstractRequestParams) {
        throw new RuntimeException("url not set");
    }


    private Response.Listener<BaseWrapperDeserialization<R, E>> getSuccessListener() {
        return new Response.Listener<BaseWrapperDeserialization<R, E>>() {
            @Override
            public void onResponse(BaseWrapperDeserialization<R, E> response) {
                sendToLog("Запрос успешен, пытаемся передать на экран");
                if (response == null) {
                    // An empty wrapper holds no result or error, so deliverResultFromServer
                    // rejects it and it is written to the cache.
                    response = new BaseWrapperDeserialization<>();
                }
                deliverOrSaveResult(response);
            }

        };
    }


    private Response.ErrorListener getErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                sendToLog("Ошибка при запросе - " + volleyError.getClass());
                sendToLog("Текст ошибки - " + volleyError.getMessage());
                // The Volley error is reduced to a NetworkError value, so listeners never see the
                // VolleyError itself.
                BaseWrapperDeserialization<R, E> dataWrapper = new BaseWrapperDeserialization<>(getNetworkErrorFromResponse(volleyError));
                deliverOrSaveResult(dataWrapper);
            }
        };
    }

    private void deliverOrSaveResult(BaseWrapperDeserialization<R, E> dataWrapper) {
        // Stamps the wrapper with the same id getCacheId produces, before deciding between
        // delivery and storage.
        dataWrapper.setRequestName(getCacheId());
        if (!deliverResultFromServer(dataWrapper)) {
            sendToLog("Результат не передан на экран, пишем его в кэш");
            // если результат не передан слушателю, пишем его в кеш
            DatabaseFactory.INSTANCE.insert(dataWrapper, BaseWrapperDeserialization.class);

        }
    }

    protected String getBodyContentType() {
        return null;
    }

    private NetworkError getNetworkErrorFromResponse(VolleyError volleyError) {
        // NoConnectionError maps to InternetError and AuthFailureError to AuthError; every other
        // VolleyError subclass, timeouts included, maps to ServerError.
        if (volleyError instanceof NoConnectionError) {
            return NetworkError.InternetError;
        } else if (volleyError instanceof AuthFailureError) {
            return NetworkError.AuthError;
        } else {
            return NetworkError.ServerError;
        }
    }

    protected Map<String, String> getHeaders() {
        return null;
    }

    protected int getTimeout() {
        // 45 000 milliseconds; subclasses may override.
        return 45 * 1000;
    }

    private void clearCache() {
        // Removes every stored wrapper whose db_request_id equals this request's cache id.
        DatabaseFactory.INSTANCE.deleteByField("db_request_id", getCacheId(), BaseWrapperDeserialization.class);
    }

    private DeserializationInterface<R, E> getParser() {
        return new DeserializationInterface<R, E>() {
            @Override
            public BaseWrapperDeserialization<R, E> parse(Gson mGson, String result) {
                try {
                    // Any exception from the subclass parser, runtime ones included, becomes a
                    // data error wrapper, so it reaches onDataError rather than the Volley error
                    // path.
                    return parseDataFromJson(mGson, result);
                } catch (Exception e) {
                    e.printStackTrace();
                    sendToLog("Ошибка парсинга в запросе - " + e.getMessage());
                    return generateParseError();
                }
            }
        };
    }

    protected abstract BaseWrapperDeserialization<R, E> parseDataFromJson(Gson mGson, String result);

    protected final BaseWrapperDeserialization<R, E> getDataError(BaseDeserializerError<E> bdError) {
        return new BaseWrapperDeserialization<>(bdError);
    }

    protected final BaseWrapperDeserialization<R, E> getDataError(E error) {
        return new BaseWrapperDeserialization<>(new BaseDeserializerError<>(error));
    }

    protected final BaseWrapperDeserialization<R, E> generateParseError() {
        // The error carries only PARSE_ERROR text, built through the String constructor rather
        // than an enum value.
        BaseDeserializerError<E> error = new BaseDeserializerError<>(PARSE_ERROR);
        return new BaseWrapperDeserialization<>(error);
    }

    protected final BaseWrapperDeserialization<R, E> generateAuthError() {
        // Produces a network-error wrapper, so a subclass parser can route a response to
        // onNetworkError with AuthError.
        return new BaseWrapperDeserialization<>(NetworkError.AuthError);
    }

    protected static String getInternString(JsonObject obj, String Property) {
        // Throws a NullPointerException when the property is absent; check with
        // isContainsPrimitive first.
        return obj.get(Property).getAsString().intern();
    }

    protected static boolean isContainsPrimitive(JsonObject obj, String Property) {
        return obj.get(Property) != null && obj.get(Property).isJsonPrimitive();
    }

    /**
     * A string of spaces passes, because only length is checked.
     */
    protected static boolean isContainsNotEmptyString(JsonObject obj, String Property) {
        return obj.get(Property) != null
                && obj.get(Property).isJsonPrimitive()
                && obj.get(Property).getAsJsonPrimitive().isString()
                && obj.get(Property).getAsString().length() > 0;
    }

    protected static boolean isContainsObject(JsonObject obj, String Property) {
        return obj.get(Property) != null && obj.get(Property).isJsonObject();
    }

    protected static boolean isContainsArray(JsonObject obj, String Property) {
        return obj.get(Property) != null && obj.get(Property).isJsonArray();
    }

    protected static boolean isContainsNotEmptyArray(JsonObject obj, String Property) {
        return isContainsArray(obj, Property) && obj.get(Property).getAsJsonArray().size() > 0;
    }

    protected static boolean isErrorNotNone(String string) {
        // Case-insensitive match against CommonUnknownError.None; a null argument throws.
        return !string.toLowerCase().equals(CommonUnknownError.None.toString().toLowerCase());
    }

    protected static String getErrorText(JsonObject data, String key) {
        String error = null;

        // Returns null when the key is missing, holds an object or array, or holds an empty
        // string.
        if (BaseRequest.isContainsPrimitive(data, key)) {
            String tError = data.getAsJsonPrimitive(key).getAsString();
            if (!TextUtils.isEmpty(tError)) {
                error = tError;
            }
        }

        return error;
    }

    protected static String getDefaultErrorText(JsonObject data) {
        String error = BaseRequest.getErrorText(data, "Error");
        // Reads "Error" first and only falls back to "ErrorCode" when that gives null.
        return error != null ? error : BaseRequest.getErrorText(data, "ErrorCode");
    }

    private void sendToLog(String textToLog) {
        int maxLogSize = 3900;

        // Splits the text into chunks of 3900 characters; an 8000-character text logs 0–3900,
        // 3900–7800 and 7800–8000. An empty text logs nothing.
        for (int start = 0; start < textToLog.length(); start += maxLogSize) {
            int end = Math.min(textToLog.length(), start + maxLogSize);
            CommonUtils.logW(VolleyHelper.LOG_TAG, textToLog.substring(start, end));
        }
    }

    public static class ErrorCodeException extends Exception {
        private static final long serialVersionUID = 52277159308708098L;

        public ErrorCodeException(String ErrorMessage) {
            super(ErrorMessage);
        }
    }


}
