/*
 * Reports the single-airline flight results screen and taps on an offer's price button. Opening
 * the screen first sends a screen event, then a second event to AppMetrica built from the search
 * map that GTMSearchAvia keeps in static fields. GTMSearchAvia.openScreen must therefore run
 * first, and getTimeInScreen should run before this so the time is set.
 */
package com.evtetec.android.analytic.screens.flights;

import com.evtetec.android.analytic.screens.BaseGTMScreen;
import com.evtetec.android.common.utils.SessionManager;

import java.util.HashMap;
import java.util.Map;

public class GTMResultsAirline extends BaseGTMScreen {
    @Override
    protected String getScreenName() {
        return "ResultsAirline";
    }

    @Override
    protected String getPageType() {
        return "SearchResultsAvia";
    }

    @Override
    protected String getPortalName() {
        return "avia";
    }

    // time spent on the screen, in seconds
    long searchTime;
    private boolean isOpened = false;

    public void getTimeInScreen(long timeInMls) {
        // Integer division drops the remainder, so 12999 ms gives 12 s. Until this method is
        // called, the field holds 0.
        searchTime = (timeInMls / 1000L);
    }

    public void openScreen(double airlineMinOfferPrice, int searchResultQuantity) {
        try {
            Map<String, Object> values = getScreenBaseInfo();

            //airlineMinOfferPrice
            values.putAll(getAirlinesMinOfferPriceInfo(airlineMinOfferPrice));

            //searchResultQuantity
            values.putAll(getSearchResultQuantityInfo(searchResultQuantity));
            openScreenEvent(getScreenName(), values);


            // Relies on GTMSearchAvia.openScreen having set the shared values map first. While it
            // is still null this throws, and the AppMetrica screen event is only logged.
            GTMSearchAvia.values.putAll(getSearchResultQuantityInfo(searchResultQuantity));
            GTMSearchAvia.clickOnPriceValues.put("currency", GTMSearchAvia.values.get("currency"));


            // The keys are removed from a copy, so the shared map keeps ecommerce, days_before and
            // currency for later events. The AppMetrica map leaves those keys out and adds the
            // screen time in seconds.
            HashMap<String, Object> appMetricaValues = new HashMap<>(GTMSearchAvia.values);
            appMetricaValues.remove("ecommerce");
            appMetricaValues.remove("days_before");
            appMetricaValues.remove("currency");
            appMetricaValues.put("time", searchTime);

            appMetricaValues.put("eventType", "openScreen");
            appMetricaValues.put("screenName", "SearchResultsAvia");
            SessionManager.sendAppMetricaAnalytics("Авиа. Результаты поиска", appMetricaValues);
        } catch (Exception e) {
            logScreenError(e.toString());
        }
    }

    public void eventClickAviaBuyButton(boolean isDuplicated) {
        try {
            final Map<String, Object> values = getEventBaseInfo("Conversions",
                    "click", "aviaBuyButton");

            // A true value tags the click with location "resultsAirline"; a false value tags it
            // with "infoTicketHeader".
            if (isDuplicated) {
                values.putAll(getEventLocationInfo("resultsAirline"));
            } else {
                values.putAll(getEventLocationInfo("infoTicketHeader"));
            }


            pushAWAD("Авиа 42 - клик по кнопке с ценой (бронирование предложения)", values);
        } catch (Exception e) {
            logEventError("eventClickAviaBuyButton", e.toString());
        }
    }
}
