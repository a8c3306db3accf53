package com.evtetec.android.basepages.mvp.dialogs.interfaces;

import com.evtetec.android.basepages.mvp.base.interfaces.PresenterToRouter;

/**
 * интерфейс для Presenter, чтобы обращаться к Роутеру
 */
public interface DialogsPresenterToRouter extends PresenterToRouter {

    /**
     * метод для закрытия активити из-за ошибки
     */
    void closeViewDueError();

}
