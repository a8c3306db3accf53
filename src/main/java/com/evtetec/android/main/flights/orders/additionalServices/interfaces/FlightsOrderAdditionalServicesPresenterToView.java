/*
 * Display operations the presenter drives on the view: showing the list as universal recycler
 * items, smoothly scrolling to the insurance header at a list position, and updating the price
 * text.
 */
package com.evtetec.android.main.flights.orders.additionalServices.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenPresenterToView;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;

import java.util.ArrayList;

public interface FlightsOrderAdditionalServicesPresenterToView extends BlockScreenPresenterToView {

    void showItems(ArrayList<RecyclerUniversalItem> items);

    void smoothScrollToInsuranceHeader(int position);

    void updatePriceText(CharSequence priceText);
}
