/*
 * Reports opening of the flight search entry screen and taps on the search button.
 */
package com.evtetec.android.analytic.screens.flights;

import com.evtetec.android.analytic.screens.BaseGTMScreen;

public class GTMEnterSearchPath extends BaseGTMScreen {
    @Override
    protected String getScreenName() {
        return "EnterSearchPath";
    }

    @Override
    protected String getPageType() {
        return "MainAvia";
    }

    @Override
    protected String getPortalName() {
        return "avia";
    }

    public void openScreen() {
        openScreenEvent(getScreenName(), getScreenBaseInfo());
    }

    public void eventClickSearchFlight() {
        // An exception thrown while building or pushing the click event is caught and logged under
        // the method name, so a tracking failure does not reach the caller.
        try {
            pushAWAD("Авиа 18 - Клик по кнопке \"найти\" авиаперелет",
                    getEventBaseInfo("Interactions", "click", "searchFlight"));
        } catch (Exception e) {
            logEventError("eventClickSearchFlight",e.toString());
        }
    }
}
