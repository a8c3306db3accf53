/*
 * Lists the calls the router makes back into the payment presenter: refreshing after a
 * fare-confirm error and storing a promo code bought on another screen.
 */
package com.evtetec.android.main.flights.makeOrder.payment.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenRouterToPresenter;

public interface FlightsPaymentRouterToPresenter extends BlockScreenRouterToPresenter {
    void updateFareDueConfirmError();

    void saveBoughtPromoCode(String promoCode);
}
