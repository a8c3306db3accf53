package com.evtetec.android.basepages.mvp.requets.interfaces;

import android.os.Bundle;

import com.evtetec.android.basepages.mvp.dialogs.interfaces.DialogsModelToPresenter;
import com.evtetec.android.network.NetworkError;

/**
 * Interface for Requests Model.
 *
 * Any data from Model side can go to Presenter side only using this interface.
 */
public interface RequestsModelToPresenter extends DialogsModelToPresenter{

    /**
     * Asks Presenter to show the Internet Error Dialog for the given request data.
     */
    void showInternetErrorDialog(Bundle data);

    /**
     * Informs Presenter about a network error after which the request can be repeated.
     */
    void onRepeatableNetworkError(NetworkError networkError, Bundle data);

    /**
     * Informs Presenter that a request has started.
     */
    void onStartRequest();

    /**
     * Informs Presenter that a request has finished.
     */
    void onFinishRequest();

    /**
     * Informs Presenter about a critical request error after which the context is closed.
     */
    void onCriticalRequestErrorWithClosingContext(int errorCode);
}
