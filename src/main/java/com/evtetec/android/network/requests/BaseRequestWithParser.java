/*
 * Runs one Volley request per request tag and delivers its outcome to a single listener, storing
 * the outcome in the database when no listener is attached. Each request method cancels any
 * pending request with the same tag, clears the stored result, builds the request through a
 * subclass hook and queues it under the tag. The success and error callbacks wrap the response or
 * a NetworkError in BaseWrapperVolley and either deliver it or store it; attachListeners then
 * replays a stored wrapper and deletes it. The tag is both the cancel key and the cache key.
 */
package com.evtetec.android.network.requests;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.network.GsonPostRequest;
import com.evtetec.android.network.GsonRequest;
import com.evtetec.android.network.MapPostRequest;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.VolleyManager;
import com.evtetec.android.network.parser.errors.ErrorMessage;
import com.evtetec.android.network.parser.wrappers.BaseWrapperVolley;
import com.evtetec.android.network.requests.params.AbstractGetRequestParams;
import com.evtetec.android.network.requests.params.AbstractPostSerializeJsonRequestParams;

import java.io.Serializable;
import java.util.Map;

public abstract class BaseRequestWithParser<W extends Serializable, E extends ErrorMessage, R> {

    /**
     * Queue used both to add requests and to cancel them by tag.
     */
    private VolleyManager mVolleyManager;
    /**
     * Null while detached; results that arrive during that time are cached instead of delivered.
     */
    private OnResponseListenerVolley<R, E> listener;

    public BaseRequestWithParser(VolleyManager volleyManager) {
        mVolleyManager = volleyManager;
    }

    /**
     * Called for both fresh and cached responses; implementations use getListener(), which is
     * non-null here because deliverResultFromServer checks it first.
     */
    protected abstract void deliverResultSuccessData(W result);

    protected abstract String getRequestTag();

    /**
     * Turns the received data into the value handed to onSuccess; the deliver methods treat a null
     * return as a parse failure.
     */
    protected abstract R parseResult(W result);

    protected abstract String getUrlWithParams(AbstractGetRequestParams params);

    public String getRequestTagToCancel() {
        return getRequestTag();
    }

    protected OnResponseListenerVolley<R, E> getListener() {
        return listener;
    }

    /**
     * Attaching immediately replays any result cached while detached, so the listener may be
     * called back from inside this call.
     */
    public void attachListeners(OnResponseListenerVolley<R, E> listener) {
        this.listener = listener;
        deliverResultFromCache();
    }

    /**
     * After this, results arriving from the queue are written to the cache rather than delivered.
     */
    public void removeListeners() {
        listener = null;
    }

    private void deliverResultFromCache() {
        // Looks up the wrapper stored under this request's tag; the generic type W is not checked.
        BaseWrapperVolley<W> baseWrapperVolley = DatabaseFactory.INSTANCE.getObject(getRequestTag(), BaseWrapperVolley.class);

        if (baseWrapperVolley != null) {
            CommonUtils.logW("VolleyLog", "Резаультат предыдущего не дошедшего запроса взят из кеша " + getRequestTag());
            // The cache is cleared only when a listener actually took the result, so attaching
            // null keeps it for the next attach.
            if (deliverResultFromServer(baseWrapperVolley)) clearCache();
        }
    }

    /**
     * Returns true when a listener took the result: a stored NetworkError goes to onNetworkError,
     * and otherwise the wrapped response goes through deliverResultSuccessData.
     */
    private boolean deliverResultFromServer(BaseWrapperVolley<W> baseWrapperVolley) {
        if (listener != null) {
            if (baseWrapperVolley.getError() != null) {
                listener.onNetworkError(baseWrapperVolley.getError());
            } else {
                deliverResultSuccessData(baseWrapperVolley.getResult());
            }
            return true;
        }
        return false;
    }

    /**
     * Default path for server data errors; subclasses override it to map some codes elsewhere, for
     * example to AuthError.
     */
    protected void returnOnDataError(OnResponseListenerVolley<R, E> listener, E errorEnum) {
        listener.onDataError(errorEnum);
    }

    public void request() {
        request(null);
    }

    public void request(AbstractGetRequestParams params) {
        // Cancelling and then clearing the cache ensures that an older response for this tag is
        // neither delivered later nor replayed on the next attach.
        cancelRequest();
        clearCache();

        // The builder hook returns null in this class, so subclasses must override getGsonRequest
        // to use this method.
        GsonRequest<W> gsonRequest = getGsonRequest(params);
        CommonUtils.logW("VolleyLog", "Старт запроса " + getRequestTag());
        mVolleyManager.addToRequestQueue(gsonRequest, getRequestTag());
    }

    public void requestPost(AbstractPostSerializeJsonRequestParams postParams) {
        cancelRequest();
        clearCache();

        GsonPostRequest<W> gsonPostRequest = getGsonPostRequest(postParams);
        CommonUtils.logW("VolleyLog", "Старт Post запроса " + getRequestTag());
        // The body is serialized for the log with the Gson of VolleyManager.INSTANCE, not with the
        // injected manager.
        CommonUtils.logW("VolleyLog", "Body - " + VolleyManager.INSTANCE.getGson().toJson(postParams));

        mVolleyManager.addToRequestQueue(gsonPostRequest, getRequestTag());
    }

    public void requestMapPost(Map<String, String> postParams) {
        cancelRequest();
        clearCache();

        MapPostRequest<W> mapPostRequest = getMapPostRequest(postParams);
        CommonUtils.logW("VolleyLog", "Старт Post запроса " + getRequestTag());
        CommonUtils.logW("VolleyLog", "POST Params - " + postParams.toString());

        mVolleyManager.addToRequestQueue(mapPostRequest, getRequestTag());
    }

    /**
     * Each request builder returns null here; subclasses override the one that matches the request
     * method they use.
     */
    protected GsonRequest<W> getGsonRequest(AbstractGetRequestParams params) {
        return null;
    }

    protected GsonPostRequest<W> getGsonPostRequest(AbstractPostSerializeJsonRequestParams postParams) {
        return null;
    }

    protected MapPostRequest<W> getMapPostRequest(Map<String, String> postParams) {
        return null;
    }

    /**
     * Subclasses call this from their builders to get the URL from getUrlWithParams and log it.
     */
    protected String getUrl(AbstractGetRequestParams params){
        String url = getUrlWithParams(params);
        CommonUtils.logW("VolleyLog", "Загрузка данных  - " + url);
        return url;
    }

    protected Response.Listener<W> getSuccessListener() {
        return new Response.Listener<W>() {
            @Override
            public void onResponse(W response) {
                CommonUtils.logW("VolleyLog", "Запрос успешен, пытаемся передать на экран");
                // The response is wrapped with the tag so that, if it is cached, it can later be
                // found and deleted by that tag.
                BaseWrapperVolley<W> resultWrapper = new BaseWrapperVolley<W>(getRequestTag(), response);
                deliverOrSaveResult(resultWrapper);
            }
        };
    }

    protected Response.ErrorListener getErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.logE("VolleyLog", "Ошибка при запросе - " + error.getClass());
                CommonUtils.logE("VolleyLog", "Текст ошибки - " + error.getMessage());

                // The error is reduced to a NetworkError before wrapping, so a cached error
                // replays as the same onNetworkError call.
                BaseWrapperVolley<W> resultWrapper = new BaseWrapperVolley<W>(getRequestTag(), getNetworkErrorFromResponse(error));
                deliverOrSaveResult(resultWrapper);
            }
        };
    }

    // Without an attached listener the result is kept in the database until the next attachListeners call
    private void deliverOrSaveResult(BaseWrapperVolley<W> resultWrapper) {
        if (!deliverResultFromServer(resultWrapper)) {
            CommonUtils.logW("VolleyLog", "Результат не передан на экран, пишем его в кэш " + getRequestTag());
            DatabaseFactory.INSTANCE.insert(resultWrapper, BaseWrapperVolley.class);
        }
    }

    /**
     * Only NoConnectionError maps to InternetError; subclasses may refine the remaining cases.
     */
    protected NetworkError getNetworkErrorFromResponse(VolleyError error) {
        if (error instanceof NoConnectionError)
            return NetworkError.InternetError;
         else
            return NetworkError.ServerError;
    }

    /**
     * Called at the start of each request method, so a new request replaces any pending one with
     * the same tag.
     */
    public void cancelRequest() {
        CommonUtils.logW("VolleyLog", "Отмена запроса (если работает) " + getRequestTag());
        mVolleyManager.cancelPendingRequests(getRequestTag());
    }

    public void clearCache() {
        // Deletes the stored wrapper by the tag column, so it removes a cached result saved under
        // this tag by any instance.
        DatabaseFactory.INSTANCE.deleteByField("db_base_volley_wrapper_id", getRequestTag(), BaseWrapperVolley.class);
    }
}
