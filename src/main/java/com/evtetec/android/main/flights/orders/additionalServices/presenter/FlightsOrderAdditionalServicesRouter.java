/*
 * Builds the payment request for the ancillary services picked on a flight order's
 * additional-services screen, opens the payment screen, and reports back when payment succeeds.
 * The getters read the order data, the availability bean and the edit-cart flag from the screen's
 * extras bundle. startPaymentStepActivity first calls getParams, which refills the two list
 * fields. It then wraps those lists with the order and cart ids and starts PaymentActivity for a
 * result. onActivityResult watches for a successful reply with this router's request code and then
 * finishes with a reload-order flag.
 */
package com.evtetec.android.main.flights.orders.additionalServices.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evtetec.android.basepages.BaseActivity;
import com.evtetec.android.basepages.mvp.base.interfaces.MvpContext;
import com.evtetec.android.basepages.mvp.base.interfaces.RouterToPresenter;
import com.evtetec.android.basepages.mvp.blockElements.BlockScreenRouter;
import com.evtetec.android.common.utils.Environment;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryData;
import com.evtetec.android.main.additionalServices.beans.AdditionalServicesAvailabilityBean;
import com.evtetec.android.main.beans.ServiceKeyType;
import com.evtetec.android.main.flights.orders.additionalServices.interfaces.FlightsOrderAdditionalServicesPresenterToRouter;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;
import com.evtetec.android.ui.payment.PaymentActivity;
import com.evtetec.core.beans.payment.params.AncillaryServices;
import com.evtetec.core.beans.payment.params.AviaAncillaryDetails;
import com.evtetec.core.beans.payment.params.AviaAncillaryItem;
import com.evtetec.core.beans.payment.params.AviaAncillaryItemParams;
import com.evtetec.core.beans.payment.params.BaggageService;
import com.evtetec.core.beans.payment.params.CalculatePriceParams;
import com.evtetec.core.beans.payment.params.OrderDetailParams;
import com.evtetec.core.beans.payment.params.ServiceInfoItem;
import com.evtetec.core.beans.payment.params.TicketRef;
import com.evtetec.core.models.payment.PaymentAdditionalServicesData;

import java.util.ArrayList;

public class FlightsOrderAdditionalServicesRouter extends BlockScreenRouter implements FlightsOrderAdditionalServicesPresenterToRouter {
    /**
     * The constant's name is spelled EXTARS, but its value is what callers must use as the key
     * when putting the availability bean into the extras.
     */
    public static final String EXTARS_KEY_FLIGHTS_ORDER_ADDITIONAL_AVAILABILITY = "extras_key_flights_order_additional_availability";
    public static final String EXTRAS_KEY_FLIGHTS_ORDER_DATA = "extras_key_flights_order_data";
    public static final String EXTRAS_KEY_FLIGHTS_ORDER_IS_EDIT_MAIN_CART_KEY = "extras_key_flights_order_is_edit_main_cart_key";

    /**
     * onActivityResult compares against this value to recognise the reply from the payment screen
     * it started.
     */
    public static final int ORDER_ADDITIONAL_SERVICES_REQUEST_CODE = 4551;

    /**
     * getParams clears and refills this list on every call, and startPaymentStepActivity hands it
     * to PaymentAdditionalServicesData.
     */
    private ArrayList<OrderDetailParams> orderDetailParams = new ArrayList<>();
    private ArrayList<ServiceInfoItem> serviceInfoItems = new ArrayList<>();

    public FlightsOrderAdditionalServicesRouter(MvpContext mvpContext, Bundle extras) {
        super(mvpContext, extras);
    }

    @Override
    public FlightsOrderData getFlightsOrderData() {
        // Bundle.getSerializable returns null if the key is absent. A value of another type makes
        // the cast throw.
        return (FlightsOrderData) getExtras().getSerializable(EXTRAS_KEY_FLIGHTS_ORDER_DATA);
    }

    @Override
    public AdditionalServicesAvailabilityBean getAdditionalSevicesAvailability() {
        return (AdditionalServicesAvailabilityBean) getExtras().getSerializable(EXTARS_KEY_FLIGHTS_ORDER_ADDITIONAL_AVAILABILITY);
    }

    @Override
    public boolean isEditMainCart() {
        // Returns false if the launching screen did not set the flag.
        return getExtras().getBoolean(EXTRAS_KEY_FLIGHTS_ORDER_IS_EDIT_MAIN_CART_KEY, false);
    }

    @Override
    public void startPaymentStepActivity(ArrayList<AviaAncillaryData> data) {
        // The same navigation context is cast to BaseActivity further down, so it must be a
        // BaseActivity.
        Intent intent = new Intent(getMvpContextForNavigation(), PaymentActivity.class);

        // This must run before the price params are built, because it fills serviceInfoItems and
        // orderDetailParams, which are read on the next lines.
        getParams(getFlightsOrderData().id(), data);

        // serviceInfoItems holds exactly one AviaAncillaryItem after getParams, so the price
        // request covers a single ancillary service entry.
        CalculatePriceParams calculatePriceParams = new CalculatePriceParams(this.serviceInfoItems, "JSON");

        // The receiver must read this literal key. The first argument of the payment data is
        // passed as null.
        intent.putExtra("key_payment_additional_services_booking_extra",
                new PaymentAdditionalServicesData(
                        null,
                        calculatePriceParams,
                        this.orderDetailParams,
                        getFlightsOrderData().id(),
                        getFlightsOrderData().cartState().cartId()
                )
        );

        ((BaseActivity) getMvpContextForNavigation()).startActivityForResult(intent, ORDER_ADDITIONAL_SERVICES_REQUEST_CODE);
    }

    @Override
    public void returnWithReloadOrder() {
        Intent intent = new Intent();
        // The screen that opened this one reads this flag from the result intent to decide whether
        // to reload the order.
        intent.putExtra("extras_key_reload_order", true);
        returnWithResult(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, RouterToPresenter router) {
        // The base router handles every result first. The reload only adds to that for the payment
        // reply.
        super.onActivityResult(requestCode, resultCode, data, router);

        // A cancelled payment, or a result for any other request code, leaves this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == ORDER_ADDITIONAL_SERVICES_REQUEST_CODE) {
            returnWithReloadOrder();
        }
    }

    /**
     * Makes one BaggageService per passenger, each with a single TicketRef whose index is the
     * passenger's position. For example, two entries give TicketRefs 0 and 1 and two
     * BaggageServices inside one AncillaryServices. That produces one item in each list field.
     * Empty data still adds one entry to each list, with an empty baggage list.
     */
    private void getParams(String orderId, ArrayList<AviaAncillaryData> data) {
        // Clearing first stops items from an earlier launch, such as one before a cancelled
        // payment, from being sent again.
        this.serviceInfoItems.clear();
        this.orderDetailParams.clear();
        int i = 0;
        ArrayList<BaggageService> baggageServices = new ArrayList<>();
        for (AviaAncillaryData aviaAncillaryData : data) {
            ArrayList<TicketRef> ticketRefs = new ArrayList<>();
            // The birth date is formatted as yyyy-MM-dd.
            ticketRefs.add(
                    new TicketRef(
                            i,
                            TimeAkaJava8.formatToString(aviaAncillaryData.insured().birthDate(), TimeAkaJava8.Format.yyyy_dash_MM_dash_dd),
                            aviaAncillaryData.insured().lastName(),
                            aviaAncillaryData.insured().firstName(),
                            aviaAncillaryData.insured().passportNumber(),
                            aviaAncillaryData.insured().gender()
                    )
            );

            baggageServices.add(new BaggageService(aviaAncillaryData.id(), aviaAncillaryData.cachedId(), ticketRefs));

            i++;
        }

        AncillaryServices ancillaryServices = new AncillaryServices(baggageServices);

        // This item and the one below share the same AncillaryServices instance. They differ only
        // in where orderId sits: sixth constructor argument here, seventh below.
        AviaAncillaryDetails aviaAncillaryDetails = new AviaAncillaryDetails(
                ancillaryServices, null, null, null, null, orderId, null, null
        );

        AviaAncillaryDetails aviaAncillaryDetailsForOrder = new AviaAncillaryDetails(
                ancillaryServices, null, null, null, null, null, orderId, null
        );

        AviaAncillaryItem aviaAncillaryItem = new AviaAncillaryItem(ServiceKeyType.AviaAncillary.name(), aviaAncillaryDetails);

        // The third argument comes from Environment.isInsuranceTest() and is passed through
        // unchanged.
        AviaAncillaryItemParams aviaAncillaryItemParams = new AviaAncillaryItemParams(
                ServiceKeyType.AviaAncillary.name(),
                aviaAncillaryDetailsForOrder,
                Environment.isInsuranceTest()
        );

        this.serviceInfoItems.add(aviaAncillaryItem);
        this.orderDetailParams.add(aviaAncillaryItemParams);
    }
}
