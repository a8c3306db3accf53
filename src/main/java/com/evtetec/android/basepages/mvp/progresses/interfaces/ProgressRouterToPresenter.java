/*
 * Empty router-to-presenter contract; all its methods come from RequestsRouterToPresenter.
 */
package com.evtetec.android.basepages.mvp.progresses.interfaces;

import com.evtetec.android.basepages.mvp.requets.interfaces.RequestsRouterToPresenter;

public interface ProgressRouterToPresenter extends RequestsRouterToPresenter {
}
