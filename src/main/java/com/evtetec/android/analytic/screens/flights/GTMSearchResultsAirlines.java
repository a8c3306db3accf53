/*
 * Reports the flight results screen grouped by airline, with the cheapest offer price and the
 * result count. Also reports the tap that opens one airline's offers.
 */
package com.evtetec.android.analytic.screens.flights;

import com.evtetec.android.analytic.screens.BaseGTMScreen;

import java.util.Map;

public class GTMSearchResultsAirlines extends BaseGTMScreen {
    @Override
    protected String getScreenName() {
        return "SearchResultsAirlines";
    }

    @Override
    protected String getPageType() {
        return "SearchResultsAvia";
    }

    @Override
    protected String getPortalName() {
        return "avia";
    }

    /**
     * Pushes the screen info with the cheapest airline offer and the result count. Failures are
     * logged, not thrown.
     */
    public void openScreen(double airlinesMinOfferPrice, int searchResultAmount) {
        try {
            Map<String, Object> values = getScreenBaseInfo();
            values.putAll(getAirlinesMinOfferPriceInfo(airlinesMinOfferPrice));
            values.putAll(getSearchResultQuantityInfo(searchResultAmount));
            // This call runs after both helpers, so a failure in either one sends no screen event.
            openScreenEvent(getScreenName(), values);
        } catch (Exception e) {
            logScreenError(e.toString());
        }
    }

    /**
     * The airline's IATA code is added to the interaction event. Any exception is logged under the
     * method name and not rethrown.
     */
    public void eventOpenAirlineResults(String airlineIata) {
        try {
            Map<String, Object> values = getEventBaseInfo("Interactions", "open",
                    "airlineResults");
            values.putAll(getEventAirlinesIATA(airlineIata));
            pushAWAD("Авиа 29 - клик на предложение определенной авиакомпании", values);
        } catch (Exception e) {
            logEventError("eventOpenAirlineResults", e.toString());
        }
    }
}
