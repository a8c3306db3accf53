/*
 * The fragment counterpart of VolleyActivity. It builds a RequestHelper in onViewCreated, lets
 * subclasses register requests in initRequests, and attaches their listeners in onResume and
 * detaches them in onPause. On a first creation with no saved state, it cancels the registered
 * requests and calls loadDataFromService when isNeedLoadFromServer returns true.
 */
package com.evtetec.android.basepages;

import android.os.Bundle;
import android.view.View;

import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.requests.BaseRequestWithParser;
import com.evtetec.android.network.requestsWithDeserialization.BaseRequestWithDeserialization;

public abstract class VolleyFragment extends BlockScreenElementsFragment {

    private RequestHelper mRequestHelper;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new helper is built each time the view is created, so requests are registered again
        // for every new view.
        mRequestHelper = new RequestHelper();
        initRequests();
        if (savedInstanceState == null) {
            // With saved state the requests keep running, so results can still arrive once
            // onResume reattaches listeners.
            cancelAllRequests();
            if (isNeedLoadFromServer()) {
                loadDataFromService();
            }
        }
    }

    protected void addRequest(BaseRequestWithParser request, OnResponseListenerVolley listener) {
        mRequestHelper.addRequest(request, listener);
    }

    protected void addRequest(BaseRequestWithDeserialization requestWithDeserialization, OnResponseListenerDeserialization listener) {
        mRequestHelper.addRequest(requestWithDeserialization, listener);
    }

    protected abstract void initRequests();

    /**
     * Если пришлось отменить все запросы по каким то причинам, когда функция вернёт true - произойдёт
     * вызов loadDataFromService
     */
    protected boolean isNeedLoadFromServer() {
        return false;
    }

    /**
     * Загружает данные с сервера после инициализации экрана
     * <br>
     */
    @SuppressWarnings("EmptyMethod")
    protected void loadDataFromService() {
    }

    /**
     * Отменяет все запросы данного класса
     */
    public void cancelAllRequests() {
        mRequestHelper.cancelAllRequests();
    }

    // базовые добавления управления Volley
    @Override
    public void onResume() {
        super.onResume();
        mRequestHelper.attachListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Listeners are detached on pause so responses are not delivered to a paused fragment
        // through these pairs.
        mRequestHelper.removeListeners();
    }

}
