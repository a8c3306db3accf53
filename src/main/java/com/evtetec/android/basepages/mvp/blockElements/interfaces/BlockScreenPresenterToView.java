/*
 * View contract that adds the message shown when a blocked element is used during a request.
 */
package com.evtetec.android.basepages.mvp.blockElements.interfaces;

import com.evtetec.android.basepages.mvp.progresses.interfaces.ProgressPresenterToView;

public interface BlockScreenPresenterToView extends ProgressPresenterToView {
    void showBlockedElementByRequestMessage();
}
