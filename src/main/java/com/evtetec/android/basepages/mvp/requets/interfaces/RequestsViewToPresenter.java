package com.evtetec.android.basepages.mvp.requets.interfaces;

import com.evtetec.android.basepages.mvp.dialogs.interfaces.DialogsViewToPresenter;

/**
 * Interface for Requests View.
 *
 * Any data from View side can go to Presenter side only using this interfaces.
 */
public interface RequestsViewToPresenter extends DialogsViewToPresenter {

    /**
     * Informs Presenter that View cannot handle request results.
     */
    void onViewCannotHandleRequestResults();

    /**
     * Informs Presenter that View can handle request results again.
     */
    void onViewCanHandleRequestResults();

    /**
     * Informs Presenter that its context finishes its work.
     */
    void onContextFinishItsWork();
}
