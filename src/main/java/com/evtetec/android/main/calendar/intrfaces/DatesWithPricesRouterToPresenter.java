/*
 * Adds no members beyond the base router-to-presenter contract.
 */
package com.evtetec.android.main.calendar.intrfaces;

import com.evtetec.android.basepages.mvp.requets.interfaces.RequestsRouterToPresenter;

public interface DatesWithPricesRouterToPresenter extends RequestsRouterToPresenter {

}
