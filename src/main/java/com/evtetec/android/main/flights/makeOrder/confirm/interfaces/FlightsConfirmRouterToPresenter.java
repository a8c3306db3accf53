/*
 * Router-to-presenter callbacks: resume Google Pay, and deliver the action string that ends the
 * 3-D Secure flow.
 */
package com.evtetec.android.main.flights.makeOrder.confirm.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenRouterToPresenter;

public interface FlightsConfirmRouterToPresenter extends BlockScreenRouterToPresenter {
    void continueGPay();
    void onFinish3dsAction(String action);
}
