/*
 * Reports opening of the flight order warning screen and the two choices it offers: continue the
 * booking or go back.
 */
package com.evtetec.android.analytic.screens.flights;

import com.evtetec.android.analytic.screens.BaseGTMScreen;

public class GTMMakeOrderWarningsAvia extends BaseGTMScreen {
    @Override
    protected String getScreenName() {
        return "MakeOrderWarningsAvia";
    }

    @Override
    protected String getPageType() {
        return "MakeOrderAvia";
    }

    @Override
    protected String getPortalName() {
        return "avia";
    }
    public void openScreen() {
        openScreenEvent(getScreenName(), getScreenBaseInfo());
    }

    /**
     * Both click events carry only the base info. The action names "continueBooking" and
     * "cancelBooking" are what set them apart in the pushed data.
     */
    public void eventClickContinueBooking() {
        pushAWAD("Авиа 108 - клик по кнопке \"Продолжить\"",
                getEventBaseInfo("Interactions", "click", "continueBooking"));
    }

    public void eventClickCancelBooking() {
        pushAWAD("Авиа 108 - клик по кнопке \"Вернуться\"",
                getEventBaseInfo("Interactions", "click", "cancelBooking"));
    }
}
