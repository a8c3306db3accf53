/*
 * Empty router contract for the progress layer; inherits everything from
 * RequestsPresenterToRouter.
 */
package com.evtetec.android.basepages.mvp.progresses.interfaces;

import com.evtetec.android.basepages.mvp.requets.interfaces.RequestsPresenterToRouter;

public interface ProgressPresenterToRouter extends RequestsPresenterToRouter{
}
