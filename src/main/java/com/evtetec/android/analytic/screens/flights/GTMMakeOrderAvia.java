/*
 * Reports opening of the flight order form, adding departure and arrival details derived from the
 * order data to the base screen info.
 */
package com.evtetec.android.analytic.screens.flights;

import com.evtetec.android.analytic.DepartureAndArrivalTimes;
import com.evtetec.android.analytic.screens.BaseGTMScreen;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.FlightsMakeOrderData;

import java.util.Map;

public class GTMMakeOrderAvia extends BaseGTMScreen {
    @Override
    protected String getScreenName() {
        return "MakeOrderAvia";
    }

    @Override
    protected String getPageType() {
        return "MakeOrderAvia";
    }

    @Override
    protected String getPortalName() {
        return "avia";
    }

    public void openScreen(FlightsMakeOrderData model) {
        try {
            // The times object is built once from the model and shared by the three helper calls
            // below. openScreenEvent runs last, so an exception at any earlier step sends no event
            // and only logs the error.
            DepartureAndArrivalTimes times = new DepartureAndArrivalTimes(model);
            Map<String, Object> values = getScreenBaseInfo();
            values.putAll(getOrderType("makeorder"));

            values.putAll(getDepartureTimesFullInfo(times));

            values.putAll(getArrivalDateFullInfo(times));
            values.putAll(getArrivalTimesFullInfo(times));
            openScreenEvent(getScreenName(), values);

        } catch (Exception e) {
            logScreenError(e.toString());
        }
    }
}
