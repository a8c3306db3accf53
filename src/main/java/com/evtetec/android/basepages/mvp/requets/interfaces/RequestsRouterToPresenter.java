package com.evtetec.android.basepages.mvp.requets.interfaces;

import com.evtetec.android.basepages.mvp.dialogs.interfaces.DialogsRouterToPresenter;

/**
 * Interface for Requests Router.
 *
 * Any data from Router side can go to Presenter side only using this interfaces.
 *
 *
 */
public interface RequestsRouterToPresenter extends DialogsRouterToPresenter{

}
