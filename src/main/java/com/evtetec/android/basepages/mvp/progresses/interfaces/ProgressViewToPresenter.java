/*
 * Extends the requests view-to-presenter contract with one callback for when loading is cancelled.
 */
package com.evtetec.android.basepages.mvp.progresses.interfaces;

import com.evtetec.android.basepages.mvp.requets.interfaces.RequestsViewToPresenter;

public interface ProgressViewToPresenter extends RequestsViewToPresenter {
    /**
     * Обработка отмены загрузки
     */
    void handleCancelProgress();
}
