/*
 * Presenter-to-router contract for block-screen pages, with no members beyond the progress router
 * contract.
 */
package com.evtetec.android.basepages.mvp.blockElements.interfaces;

import com.evtetec.android.basepages.mvp.progresses.interfaces.ProgressPresenterToRouter;

public interface BlockScreenPresenterToRouter extends ProgressPresenterToRouter {
}
