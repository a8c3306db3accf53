/*
 * Reports the order-complete screen for a flight order, copying transaction data from the order's
 * analytic block into the screen event. Two static helpers turn the order status and payment
 * method enums into the strings used as analytic values.
 */
package com.evtetec.android.analytic.screens.flights;

import com.evtetec.android.analytic.screens.BaseGTMScreen;
import com.evtetec.android.main.account.orders.utils.PaymentMethod;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;

import java.util.Map;

public class GTMOrderReadyAvia extends BaseGTMScreen {
    @Override
    protected String getScreenName() {
        return "OrderReadyAvia";
    }

    @Override
    protected String getPageType() {
        return "ThankYouPageAvia";
    }

    @Override
    protected String getPortalName() {
        return "avia";
    }

    public void openScreen(final FlightsOrderData orderData) {
        try {
            // No event is sent when the order has no analytic block. A null orderData throws here
            // and is caught below, so only an error is logged.
            if (orderData.analytic() != null) {
                Map<String, Object> values = getScreenBaseInfo();
                values.putAll(getReadyOrderBaseInfo(orderData.analytic().transactionId(),
                        orderData.analytic().transactionRevenue(),
                        orderData.analytic().transactionRevenueNumeric(),
                        orderData.analytic().discountId(),
                        orderData.analytic().transactionStatus(),
                        orderData.analytic().paymentMethod()));
                openScreenEvent(getScreenName(), values);
            }
        } catch (Exception e) {
            logScreenError(e.toString());
        }
    }

    /**
     * Completed maps to "completed", WaitingForPayment maps to "waitingForPayment", and every
     * other status maps to "processing". A null status throws from the switch, and nothing in this
     * method catches it.
     */
    public static String getTransactionStatus(FlightsOrderData.FlightsOrderStatus orderStatus) {
        switch (orderStatus) {
            case Completed:
                return "completed";
            case WaitingForPayment:
                return "waitingForPayment";
            default:
                return "processing";
        }
    }

    /**
     * Five constants get their own string, returned exactly as written with its casing: CreditCard
     * gives "card" and SberPay gives "SberPay". Any other constant falls out of the switch to
     * "booking", and a null argument throws.
     */
    public static String getPaymentMethod(PaymentMethod paymentMethod) {
        switch (paymentMethod) {
            case Cash:
                return "cash";
            case CreditCard:
                return "card";
            case GPay:
                return "gpay";
            case SberPay:
                return "SberPay";
            case QrCode:
                return "QrCode";
        }
        return "booking";
    }
}
