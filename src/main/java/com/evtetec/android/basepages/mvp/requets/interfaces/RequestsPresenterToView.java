package com.evtetec.android.basepages.mvp.requets.interfaces;

import com.evtetec.android.basepages.mvp.dialogs.interfaces.DialogsPresenterToView;

/**
 * Interface for Requests Presenter.
 *
 * Any events to the View side will come from the Presenter only using this interfaces.
 */
public interface RequestsPresenterToView extends DialogsPresenterToView {

}
