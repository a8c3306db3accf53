package com.evtetec.android.basepages.mvp.requets;

import android.os.Bundle;
import android.util.Pair;

import com.evtetec.android.basepages.mvp.dialogs.DialogsModel;
import com.evtetec.android.basepages.mvp.requets.interfaces.RequestsModelToPresenter;
import com.evtetec.android.basepages.mvp.requets.interfaces.RequestsPresenterToModel;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.mvp.BaseRequest;
import com.evtetec.android.network.mvp.VolleyHelper;
import com.evtetec.android.network.parser.errors.ErrorMessage;
import com.evtetec.android.network.requests.BaseRequestWithParser;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Keeps each request paired with its listener, so listeners can be attached on resume and detached
 * on pause without losing the pairing.
 */
public abstract class RequestsModel extends DialogsModel implements RequestsPresenterToModel {
    private static final String CANCEL_REQUEST_RETRY_TAG = "cancel_request_retry"; //ключ для данных в bundle для отмены диалога по возобновлению работы с сущностью (экрана/фрагмента) при неудачном запросе.
    private static final String REQUEST_TAG_TO_RETRY = "request_tag_to_retry"; //ключ с тэгом запроса для выполнения по кнопке

    private final ArrayList<Pair<BaseRequest, OnResponseListenerDeserialization>> mRequestsWithListeners = new ArrayList<>(); //список для управления запросами с листенерами
    private final ArrayList<Pair<BaseRequestWithParser, OnResponseListenerVolley>> mRequestsWithParserWithListeners = new ArrayList<>(); //список для управления запросами с распарсиванием json

    public RequestsModel(RequestsModelToPresenter presenter) {
        super(presenter);
        // Both abstract hooks run from this constructor, before subclass field initializers, so
        // overrides must not rely on subclass fields. Requests are created first, because
        // listeners are paired with existing requests.
        initRequestsForModel(getModelTag());
        addListenersToRequests();

    }

    @Override
    public RequestsModelToPresenter getPresenter() {
        return (RequestsModelToPresenter) super.getPresenter();
    }

    /**
     * Создание запросов для модели
     */
    protected abstract void initRequestsForModel(String modelTag);


    /**
     * Добавление листенеров к запросам
     */
    protected abstract void addListenersToRequests();

    /**
     * Получить тэг запроса относящего к контексту модели
     *
     * @return тэг запроса
     */
    public abstract String getModelTag();


    /**
     * Добавление запроса к списку запросов модели
     *
     * @param request       — запрос
     * @param listenerRest— ответ со страниц
     * @param <T>           — тип ответа, переведённого из json
     */
    protected final <T extends Serializable, E extends Enum & ErrorMessage> void addListenerToRequest(BaseRequest<T, E> request, OnResponseListenerDeserialization<T, E> listenerRest) {
        // Only records the pair; the listener is attached later in allowAccessToRequests.
        // Duplicate pairs are not filtered.
        this.mRequestsWithListeners.add(Pair.<BaseRequest, OnResponseListenerDeserialization>create(request, listenerRest));

    }

    /**
     * Добавление запроса к списку запросов модели
     *
     * @param request       — запрос
     * @param responseListener — ответ со сервера
     */
    protected final void addListenerToRequest(BaseRequestWithParser request, OnResponseListenerVolley responseListener) {
        this.mRequestsWithParserWithListeners.add(Pair.<BaseRequestWithParser, OnResponseListenerVolley>create(request, responseListener));
    }

    @Override
    public void onSaveState(Bundle saveBundle) {
        super.onSaveState(saveBundle);
    }

    @Override
    public void onRestoreSavedState(Bundle savedInstanceState) {
        super.onRestoreSavedState(savedInstanceState);

    }

    /**
     * Установка листенеров, как результат разблокировки окна для обработки запросов
     */
    @Override
    public void allowAccessToRequests() {
        // A pair whose request is null is skipped, and the remaining requests still get their
        // listeners.
        for (Pair<BaseRequest, OnResponseListenerDeserialization> pairRequestListener : mRequestsWithListeners) {
            BaseRequest request = pairRequestListener.first;
            OnResponseListenerDeserialization responseListenerMainInfo = pairRequestListener.second;
            if (request != null) {
                request.attachListeners(responseListenerMainInfo);
            }
        }
        for (Pair<BaseRequestWithParser, OnResponseListenerVolley> pairRequestListener : mRequestsWithParserWithListeners) {
            BaseRequestWithParser request = pairRequestListener.first;
            OnResponseListenerVolley responseListenerMainInfo = pairRequestListener.second;
            if (request != null) {
                request.attachListeners(responseListenerMainInfo);
            }
        }
    }

    /**
     * Удаление листенеров, как результат блокировки, например при обороте и т.д.
     */
    @Override
    public void suspendAccessToRequests() {
        // Every stored request must be non-null here, since removeListeners is called on it
        // directly.
        for (Pair<BaseRequest, OnResponseListenerDeserialization> pairRequestListener : mRequestsWithListeners) {
            BaseRequest request = pairRequestListener.first;
            request.removeListeners();
        }
        for (Pair<BaseRequestWithParser, OnResponseListenerVolley> pairRequestListener : mRequestsWithParserWithListeners) {
            BaseRequestWithParser request = pairRequestListener.first;
            request.removeListeners();
        }
    }

    /**
     * Прекратить выполнение запросов и удалить их
     */
    @Override
    public void declinePerformingAllRequests() {
        CommonUtils.logW("VolleyLog", "Отмена и удаление всех запросов при выходе с экрана");
        // Requests are grouped by the model tag, and reloadRequest looks them up the same way, so
        // getModelTag must return the same value on every call.
        VolleyHelper.INSTANCE.deleteRequestsForModel(getModelTag());
    }

    /**
     * Уведомление о запуске запроса
     */
    protected void notifyRequestStarted() {
        // Calls the no-argument start callback; the ProgressMode overload is not reached from
        // here.
        getPresenter().onStartRequest();
    }

    /**
     * Уведомление о завершении запроса
     */
    protected void notifyRequestFinished() {
        getPresenter().onFinishRequest();
    }

    /**
     * Получить тэг запроса, который связан с закрытием окна при его ошибке
     */
    @Override
    public final String getCancelRequestRetryTag() {
        // The same string is the bundle key written in onRepeatableNetworkError and the key the
        // presenter reads back.
        return CANCEL_REQUEST_RETRY_TAG;
    }

    /**
     * Уведомление о возможности повторно загрузить запрос
     */
    protected void onRepeatableNetworkError(NetworkError networkError, String requestTag) {
        // With no cancel tag, the presenter falls back to its close-view dialog tag.
        onRepeatableNetworkError(networkError, requestTag, null);
    }

    /**
     * Уведомление о возможности повторно загрузить запрос
     *
     * @param networkError   — ошибка
     * @param requestTag     — тэг запроса
     * @param cancelTag      — тэг, который надо обработать, если будет необходимо закрыть окно
     */
    protected void onRepeatableNetworkError(NetworkError networkError, String requestTag, String cancelTag) {
        // This bundle becomes the dialog extras and comes back to reloadRequest when retry is
        // pressed.
        Bundle data = new Bundle();
        data.putString(REQUEST_TAG_TO_RETRY, requestTag);
        // The key is left out rather than stored as null, so the presenter's containsKey check
        // picks the default.
        if (cancelTag != null) {
            data.putString(CANCEL_REQUEST_RETRY_TAG, cancelTag);
        }
        onRepeatableNetworkError(networkError, data);

    }

    private void onRepeatableNetworkError(NetworkError networkError, Bundle data) {
        getPresenter().onRepeatableNetworkError(networkError, data);
    }


    /**
     * Перезагрузить запрос
     */
    @Override
    public void reloadRequest(Bundle data) {
        // Does nothing for bundles without a retry tag, such as extras from other dialogs, or for
        // tags no longer registered under this model.
        if (data != null && data.containsKey(REQUEST_TAG_TO_RETRY)) {
            BaseRequest request = VolleyHelper.INSTANCE.getRequestByTag(getModelTag(), data.getString(REQUEST_TAG_TO_RETRY));
            if (request != null) {
                request.startRequest();
            }
        }
    }
}
