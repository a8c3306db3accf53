/*
 * Requests the presenter makes of the order-creation model: start creating the order, hand over
 * the WebView user agent and browser details, and obtain Google Pay payment data.
 */
package com.evtetec.android.main.flights.makeOrder.confirm.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenPresenterToModel;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentsClient;

import java.util.ArrayList;

public interface FlightsConfirmPresenterToModel extends BlockScreenPresenterToModel {
    void createOrder();
    void getUserAgent(String userAgent);
    void getDownloadedIdForRedirect(String downloadedId);
    ArrayList<String> getAvailableDirectionsIndex();
    /**
     * Returns a Play Services Task that completes with the PaymentData for the given client.
     */
    Task<PaymentData> getFuturePaymentDataFormModel(final PaymentsClient paymentsClient);
    void setBrowserInfo(String userAgent, String browserInfo);

}
