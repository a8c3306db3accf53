package com.evtetec.android.basepages.mvp.progresses.interfaces;

import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.mvp.requets.interfaces.RequestsModelToPresenter;

/**
 * Adds a start notification that carries the ProgressMode reason, next to the inherited request
 * callbacks.
 */
public interface ProgressModelToPresenter extends RequestsModelToPresenter {

    /**
     * Уведомление о запуске запросов
     *
     * @param reason — причина запуска
     */
    void onStartRequest(ProgressMode reason);
}
