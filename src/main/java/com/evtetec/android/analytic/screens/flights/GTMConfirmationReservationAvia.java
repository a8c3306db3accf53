/*
 * Reports opening of the flight booking confirmation screen and the tap that confirms the booking.
 * The tap is sent as a "Conversions" event, not an interaction.
 */
package com.evtetec.android.analytic.screens.flights;

import com.evtetec.android.analytic.screens.BaseGTMScreen;

public class GTMConfirmationReservationAvia extends BaseGTMScreen {
    @Override
    protected String getScreenName() {
        return "ConfirmationReservationAvia";
    }

    @Override
    protected String getPageType() {
        return "MakeOrderAvia";
    }

    @Override
    protected String getPortalName() {
        return "avia";
    }

    private String getScreenLocation() {
        return "confirmationReservationAvia";
    }

    public void openScreen() {
        openScreenEvent(getScreenName(), getScreenBaseInfo());
    }

    public void eventClickConfirmBooking() {
        pushAWAD("Авиа 71 - клик по кнопке \"Все правильно\"",
                getEventBaseInfo("Conversions", "click", "confirmBooking"));
    }
}
