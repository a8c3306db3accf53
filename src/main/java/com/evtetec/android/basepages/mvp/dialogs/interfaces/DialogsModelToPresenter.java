package com.evtetec.android.basepages.mvp.dialogs.interfaces;

import com.evtetec.android.basepages.mvp.base.interfaces.ModelToPresenter;

/**
 * интерфейс для Модели, чтобы обращаться к Презентеру
 */
public interface DialogsModelToPresenter extends ModelToPresenter {
}
