package com.evtetec.android.basepages.mvp.requets.interfaces;

import com.evtetec.android.basepages.mvp.dialogs.interfaces.DialogsPresenterToRouter;

/**
 * Interface for Requests Presenter.
 *
 * Any events to the Router side will come from the Presenter only using this interfaces.
 *
 */

public interface RequestsPresenterToRouter extends DialogsPresenterToRouter{

}
