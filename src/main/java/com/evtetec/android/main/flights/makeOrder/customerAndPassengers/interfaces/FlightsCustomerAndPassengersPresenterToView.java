/*
 * Lists the display operations the presenter drives on the customer and passengers screen. These
 * cover setting order data, showing the list items, scrolling to the top, the passenger count
 * text, which toolbar button is visible, the login and logout dialogs, and an onboarding gate.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenPresenterToView;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.FlightsMakeOrderData;
import com.evtetec.android.main.flights.makeOrder.passengers.interfaces.FlightsPassengersPresenterToView;

import java.util.ArrayList;

public interface FlightsCustomerAndPassengersPresenterToView extends BlockScreenPresenterToView, FlightsPassengersPresenterToView {

    void setOrderData(FlightsMakeOrderData orderData);

    void showItems(ArrayList<RecyclerUniversalItem> items);

    void scrollToTop();

    void smoothScrollToTop();

    /**
     * Takes a CharSequence, so styled text can be passed as well as plain strings.
     */
    void updatePassengersCount(CharSequence text);

    void hidePassengersCount();

    void hideAllToolBarButtons();

    void showToolBarAuthButton();

    void showToolBarLogoutButton();

    void showLogoutDialog();

    void showAuthDialog();

    /**
     * Has the same name as the callback in FlightsCustomerAndPassengersModelToPresenter, so the
     * presenter can pass the model's request straight on to the view.
     */
    void showOnboardingGate();
}
