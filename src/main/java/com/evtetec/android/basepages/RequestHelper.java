/*
 * Keeps two lists that pair each registered request with its listener, one for parser-based
 * requests and one for deserialization requests, so a screen can act on all its requests at once.
 * Screens add pairs once while setting up, attach and detach the listeners as they resume and
 * pause, and stop requests either all together or by tag. No method removes a pair, so the lists
 * only grow for the life of the helper.
 */
package com.evtetec.android.basepages;

import android.text.TextUtils;
import android.util.Pair;

import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.OnResponseListenerVolley;
import com.evtetec.android.network.requests.BaseRequestWithParser;
import com.evtetec.android.network.requestsWithDeserialization.BaseRequestWithDeserialization;

import java.util.ArrayList;

/**
 * Хелпер для реализации управления запросами, опираясь на правила, определённые для {@link BaseRequestWithParser},
 * {@link BaseRequestWithDeserialization} и т.п.
 */
public class RequestHelper {

    /**
     * Parser-based requests with the listener that attachListeners hands back to them; adding the
     * same request twice keeps two entries.
     */
    private ArrayList<Pair<BaseRequestWithParser, OnResponseListenerVolley>> mRequestsWithParser = new ArrayList<>();

    private ArrayList<Pair<BaseRequestWithDeserialization, OnResponseListenerDeserialization>> mRequestsWithDeserialization = new ArrayList<>();

    public void addRequest(BaseRequestWithParser request, OnResponseListenerVolley listener) {
        mRequestsWithParser.add(Pair.create(request, listener));
    }

    public void addRequest(BaseRequestWithDeserialization request, OnResponseListenerDeserialization listener) {
        mRequestsWithDeserialization.add(Pair.create(request, listener));
    }

    /**
     * Отменяет запрос с данным тегом и очищает его кеш
     *
     * @param tag тег запроса, который хотим отменить
     */
    final protected void cancelRequestByTag(String tag) {
        // Parser-based requests are searched first, and the first match ends the whole method, so
        // if a tag matches in both lists, or twice in one list, only one request is cancelled.
        if (mRequestsWithParser != null) {
            for (Pair<BaseRequestWithParser, OnResponseListenerVolley> item : mRequestsWithParser) {
                // TextUtils.equals treats two nulls as equal, so a null tag matches a request
                // whose cancel tag is null.
                if (item.first != null && TextUtils.equals(item.first.getRequestTagToCancel(), tag)) {
                    cancelRequest(item.first);
                    return;
                }
            }
        }
        if (mRequestsWithDeserialization != null) {
            for (Pair<BaseRequestWithDeserialization, OnResponseListenerDeserialization> item : mRequestsWithDeserialization) {
                if (item.first != null && item.first.getRequestTagForCancel().equals(tag)) {
                    cancelRequest(item.first);
                    return;
                }
            }
        }
    }

    /**
     * Both overloads stop the request first and then clear its cache.
     */
    private void cancelRequest(BaseRequestWithParser request) {
        request.cancelRequest();
        request.clearCache();
    }

    private void cancelRequest(BaseRequestWithDeserialization request) {
        request.cancelRequest();
        request.clearCache();
    }

    /**
     * Отменяет все запросы данного класса и очищает их кеш
     */
    public void cancelAllRequests() {
        // Every non-null request in both lists is cancelled, but the pairs stay registered, so
        // attachListeners still reconnects them afterwards.
        if (mRequestsWithParser != null) {
            for (Pair<BaseRequestWithParser, OnResponseListenerVolley> item : mRequestsWithParser) {
                if (item.first != null) {
                    cancelRequest(item.first);
                }
            }
        }
        if (mRequestsWithDeserialization != null) {
            for (Pair<BaseRequestWithDeserialization, OnResponseListenerDeserialization> item : mRequestsWithDeserialization) {
                if (item.first != null) {
                    cancelRequest(item.first);
                }
            }
        }
    }

    /**
     * Подключение обработчиков к запросам этого класса
     * <br>
     */
    public void attachListeners() {
        // Each request gets back the listener it was registered with; pairs holding a null request
        // are skipped.
        for (Pair<BaseRequestWithParser, OnResponseListenerVolley> item : mRequestsWithParser) {
            if (item.first != null) {
                item.first.attachListeners(item.second);
            }
        }
        for (Pair<BaseRequestWithDeserialization, OnResponseListenerDeserialization> item : mRequestsWithDeserialization) {
            if (item.first != null) {
                item.first.attachListeners(item.second);
            }
        }
    }

    /**
     * Отключение всех обработчиков, которые подключались к запросам этого класса
     * <br>
     */
    public void removeListeners() {
        // Mirrors attachListeners; the screens call it from onPause so requests are detached from
        // their listeners while the screen is paused.
        for (Pair<BaseRequestWithParser, OnResponseListenerVolley> item : mRequestsWithParser) {
            item.first.removeListeners();
        }
        for (Pair<BaseRequestWithDeserialization, OnResponseListenerDeserialization> item : mRequestsWithDeserialization) {
            item.first.removeListeners();
        }
    }

}
