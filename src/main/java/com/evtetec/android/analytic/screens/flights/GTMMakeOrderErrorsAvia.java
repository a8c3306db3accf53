/*
 * Reports opening of the flight order error screen and taps on its button that returns to the
 * order form.
 */
package com.evtetec.android.analytic.screens.flights;

import com.evtetec.android.analytic.screens.BaseGTMScreen;

public class GTMMakeOrderErrorsAvia extends BaseGTMScreen {
    @Override
    protected String getScreenName() {
        return "MakeOrderErrorsAvia";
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
     * This interaction click carries only the base info, with no detail about the error shown.
     */
    public void eventClickBackMakeOrder() {
        pushAWAD("Авиа 110 - клики по кнопке \"Вернуться к оформлению\"",
                getEventBaseInfo("Interactions", "click",
                        "backMakeOrder"));
    }
}
