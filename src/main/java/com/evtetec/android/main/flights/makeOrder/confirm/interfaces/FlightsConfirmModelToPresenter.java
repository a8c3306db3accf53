/*
 * Callbacks through which the order-creation model reports back to the presenter: the cart or
 * order identifiers it obtained, a finished booking, several distinct error kinds carrying codes
 * and messages, Google Pay status, data for 3-D Secure and a payment deeplink. Two methods instead
 * let the model pull strings from the presenter.
 */
package com.evtetec.android.main.flights.makeOrder.confirm.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenModelToPresenter;
import com.evtetec.android.main.buy.beans.PayInvoiceData;

public interface FlightsConfirmModelToPresenter extends BlockScreenModelToPresenter {
    void onGetCartId(String cartId, boolean isPartialReservation, String invoiceNumber);
    void onGetOrderId(String orderId);
    void onSuccessBooking();
    String getDialogErrorGetStatus();
    void onGetErrorInCreationProcess(int errorCode, String errorMessage);
    void onGetRestartSearchError(int errorCode, String errorMessage);
    void onGetPromoCodeError(int errorCode);
    void onGetBlockedCreationError(int errorCode, String errorMessage);
    String sendTokenToModel();
    void gPayStatus(boolean status);

    void saveOrderId(String orderId);
    void saveCartId(String cartId);
    void onGetDataFor3ds(String url, String data, PayInvoiceData payInvoiceData);
    void gPayStatusPayInvoice(boolean status);
    void sendSberDeeplink(String url, String orderId);
}
