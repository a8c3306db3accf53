package com.evtetec.android.basepages.mvp.dialogs.interfaces;

import android.os.Bundle;

import com.evtetec.android.basepages.mvp.base.interfaces.ViewToPresenter;

/**
 * интерфейс для View, чтобы обращаться к Presenter
 */
public interface DialogsViewToPresenter extends ViewToPresenter {

    /**
     * Если пользователь отменил диалог.
     */
    void cancelDialogNotByButton();

    /**
     * Нужно обработать нажатие на кнопку в диалоге (индикатор того, что пользователь закрыл диалог)
     *
     * @param dialogTag - тег диалогового окна, определяет из какого окна пришло событие
     */
    void handleDialogButtonClick(String dialogTag, Bundle results);

}
