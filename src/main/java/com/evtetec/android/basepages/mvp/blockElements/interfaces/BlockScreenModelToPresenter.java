/*
 * Model-to-presenter calls for block-screen pages. It adds an onStartRequest overload whose flag
 * decides whether the request also blocks screen elements.
 */
package com.evtetec.android.basepages.mvp.blockElements.interfaces;

import com.evtetec.android.basepages.ProgressMode;
import com.evtetec.android.basepages.mvp.progresses.interfaces.ProgressModelToPresenter;

public interface BlockScreenModelToPresenter extends ProgressModelToPresenter {
    void onStartRequest(ProgressMode progressMode, boolean isNeedToLockScreen);
}
