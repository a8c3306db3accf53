/*
 * Callbacks the model makes into the presenter of the flight-order additional-services screen.
 * Through them the model hands over loaded insurances, available avia ancillaries and the
 * selection prepared for payment, asks the presenter to return with a result, and reads the tags
 * used for cancel-or-retry dialogs.
 */
package com.evtetec.android.main.flights.orders.additionalServices.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenModelToPresenter;
import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryData;
import com.evtetec.android.main.flights.beans.PricingVariantData;
import com.evtetec.android.main.flights.makeOrder.additionalServices.beans.SegmentsData;

import java.util.ArrayList;
import java.util.HashMap;

public interface FlightsOrderAdditionalServicesModelToPresenter extends BlockScreenModelToPresenter {

    void returnWithResult();

    void onGetAllInsurances(ArrayList<AviaAncillaryData> data, PricingVariantData pricingVariant, HashMap<Integer, SegmentsData> segmentsData, boolean isEditMain);

    void onGetSelectedDataForPayment(ArrayList<AviaAncillaryData> data);

    String getDialogTagCancelRetryCreateCart();

    String getDialogTagCancelRetryCalculatePrice();

    void onGetAllAvailableAviaAncillary(ArrayList<AviaAncillaryData> aviaAncillary);
}
