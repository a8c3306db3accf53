package com.evtetec.android.basepages.mvp.dialogs.interfaces;

import com.evtetec.android.basepages.mvp.base.interfaces.PresenterToModel;

/**
 * интерфейс для Presenter, чтобы обращаться к Model
 */
public interface DialogsPresenterToModel extends PresenterToModel {

}
