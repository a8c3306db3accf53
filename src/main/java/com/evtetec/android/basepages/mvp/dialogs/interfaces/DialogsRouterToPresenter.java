package com.evtetec.android.basepages.mvp.dialogs.interfaces;

import com.evtetec.android.basepages.mvp.base.interfaces.RouterToPresenter;

/**
 * интерфейс для Роутера, чтобы обращаться в Presenter
 */
public interface DialogsRouterToPresenter extends RouterToPresenter {
}
