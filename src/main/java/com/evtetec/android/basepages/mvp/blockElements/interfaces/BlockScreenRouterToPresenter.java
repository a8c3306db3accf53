/*
 * Router-to-presenter contract for block-screen pages; it declares no members of its own.
 */
package com.evtetec.android.basepages.mvp.blockElements.interfaces;

import com.evtetec.android.basepages.mvp.progresses.interfaces.ProgressRouterToPresenter;

public interface BlockScreenRouterToPresenter extends ProgressRouterToPresenter {
}
