/*
 * Adds no members of its own. It merges the base view-to-presenter contract with the listeners for
 * date actions, price type clicks and price reload clicks.
 */
package com.evtetec.android.main.calendar.intrfaces;

import com.evtetec.android.basepages.mvp.requets.interfaces.RequestsViewToPresenter;
import com.evtetec.android.main.calendar.view.OnDateWithPriceActionListener;
import com.evtetec.android.main.calendar.view.OnPriceTypeClickListener;
import com.evtetec.android.main.calendar.view.OnReloadPricesClickListener;

public interface DatesWithPricesViewToPresenter extends RequestsViewToPresenter, OnDateWithPriceActionListener, OnPriceTypeClickListener, OnReloadPricesClickListener {
}
