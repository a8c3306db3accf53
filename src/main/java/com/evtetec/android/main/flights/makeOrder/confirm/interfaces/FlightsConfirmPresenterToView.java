/*
 * Display operations the presenter invokes on the confirmation view: render the list of universal
 * recycler items, show or hide the Google Pay button, and open a payment app from a deeplink.
 */
package com.evtetec.android.main.flights.makeOrder.confirm.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenPresenterToView;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;

import java.util.ArrayList;

public interface FlightsConfirmPresenterToView extends BlockScreenPresenterToView {
    void showItems(ArrayList<RecyclerUniversalItem> items);
    void showGPyButton();
    void hideGPayButton();

    void openSberApp(final String deeplinkSberPay);
}
