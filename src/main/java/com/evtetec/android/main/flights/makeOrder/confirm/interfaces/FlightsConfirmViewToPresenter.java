/*
 * View events forwarded to the presenter: confirm and Google Pay button clicks, plus the WebView
 * user agent and browser details the view collects.
 */
package com.evtetec.android.main.flights.makeOrder.confirm.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenViewToPresenter;

public interface FlightsConfirmViewToPresenter extends BlockScreenViewToPresenter {
    void onConfirmButtonClick();
    void onGPayButtonClick();

    void getWebViewUserAgent(String userAgent);

    void setBrowserInfo(String userAgent, String browserInfo);
}
