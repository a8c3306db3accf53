package com.evtetec.android.basepages.mvp.requets.interfaces;

import android.os.Bundle;

import com.evtetec.android.basepages.mvp.dialogs.interfaces.DialogsPresenterToModel;

/**
 * Interface for Requests Presenter.
 *
 * Any events to the Model side will come from the Presenter only using this interface.
 */
public interface RequestsPresenterToModel extends DialogsPresenterToModel {

    /**
     * Gives command to decline performing all requests.
     */
    void declinePerformingAllRequests();

    /**
     * Gives command to allow access to requests.
     */
    void allowAccessToRequests();

    /**
     * Gives command to re-send a request with the given data.
     */
    void reloadRequest(Bundle data);

    /**
     * Gives command to suspend access to requests.
     */
    void suspendAccessToRequests();

    /**
     * Gets cancel request retry tag.
     */
    String getCancelRequestRetryTag();
}
