/*
 * Declares what the presenter can ask the view to display: calendar date items, with an optional
 * position to scroll to, price type items and weekday items. It can also ask the view to hide the
 * price types.
 */
package com.evtetec.android.main.calendar.intrfaces;

import com.evtetec.android.basepages.mvp.requets.interfaces.RequestsPresenterToView;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;

import java.util.ArrayList;

public interface DatesWithPricesPresenterToView extends RequestsPresenterToView {
    void showDates(ArrayList<RecyclerUniversalItem> calendarItems);

    void showDates(ArrayList<RecyclerUniversalItem> calendarItems, int scrollToPosition);

    void showPriceTypes(ArrayList<RecyclerUniversalItem> priceTypeItem);

    void showDaysOfWeek(ArrayList<RecyclerUniversalItem> calendarItems);

    void hidePriceTypes();
}
