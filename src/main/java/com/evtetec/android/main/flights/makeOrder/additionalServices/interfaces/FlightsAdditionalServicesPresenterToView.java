/*
 * Declares what the presenter drives on the view: showing list items, updating the price text,
 * scrolling to an insurance header and opening a date picker limited to a range.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenPresenterToView;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;

import java.util.ArrayList;

import org.threeten.bp.LocalDate;

public interface FlightsAdditionalServicesPresenterToView extends BlockScreenPresenterToView {
    void showItems(ArrayList<RecyclerUniversalItem> items);
    void updatePriceText(CharSequence title);
    void smoothScrollToInsuranceHeader(int position);
    /**
     * Takes the same tag and from-date flag that onTravelInsuranceDateSelected receives along with
     * a date.
     */
    void chooseDateFromDiapason(String tag, boolean isFromDateChoosing, LocalDate minDate, LocalDate maxDate,LocalDate fromDate);
}
