/*
 * Extends the requests view contract with showing and removing a progress indicator, each call
 * taking a ProgressMode.
 */
package com.evtetec.android.basepages.mvp.progresses.interfaces;

import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.mvp.requets.interfaces.RequestsPresenterToView;

public interface ProgressPresenterToView extends RequestsPresenterToView {
    void showProgress(ProgressMode mode);

    void removeProgress(ProgressMode mode);
}
