package com.evtetec.android.basepages.mvp.dialogs.interfaces;

import com.evtetec.android.basepages.mvp.base.interfaces.PresenterToView;
import com.evtetec.android.basepages.mvp.dialogs.DialogsPresenter;

/**
 * интерфейс для Presenter, чтобы обращаться к View
 */
public interface DialogsPresenterToView extends PresenterToView {

    /**
     * метод для отображения кастомного диалога
     */
    void showCustomDialog(DialogsPresenter.DialogParams dialogParams);

    /**
     * Отображение Toast
     */
    void showToast(int messageId);
}
