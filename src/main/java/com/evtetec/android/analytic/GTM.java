/*
 * Acts as the app-wide analytics entry point, held in a single enum constant. init reads the
 * Analytics client id through GoogleTagHelper, which also starts loading the Tag Manager
 * container, and fetches the advertising id info on a background thread. Each screen getter
 * creates its tracker object on first use and returns that same object afterwards. getDataLayer
 * gives callers the Tag Manager data layer to push events to.
 */
package com.evtetec.android.analytic;

import android.content.Context;

import com.evtetec.android.App;
import com.evtetec.android.analytic.screens.GTMAllScreens;
import com.evtetec.android.analytic.screens.flights.GTM3DSecure;
import com.evtetec.android.analytic.screens.flights.GTMConfirmationReservationAvia;
import com.evtetec.android.analytic.screens.flights.GTMEnterSearchPath;
import com.evtetec.android.analytic.screens.flights.GTMMakeOrderAdditionalServices;
import com.evtetec.android.analytic.screens.flights.GTMMakeOrderAvia;
import com.evtetec.android.analytic.screens.flights.GTMMakeOrderErrorsAvia;
import com.evtetec.android.analytic.screens.flights.GTMMakeOrderPayment;
import com.evtetec.android.analytic.screens.flights.GTMMakeOrderWarningsAvia;
import com.evtetec.android.analytic.screens.flights.GTMOrderReadyAvia;
import com.evtetec.android.analytic.screens.flights.GTMResultsAirline;
import com.evtetec.android.analytic.screens.flights.GTMSearchAvia;
import com.evtetec.android.analytic.screens.flights.GTMSearchResultsAirlines;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;

/**
 * INSTANCE is the only constant, so the fields below are shared by every caller for the whole
 * process.
 */
public enum GTM {
    INSTANCE;

    /**
     * These per-screen event objects stay null until their getter is first called.
     */
    private GTMAllScreens mAlLScreensEvents;

    private GTMEnterSearchPath mEnterSearchPath;
    private GTMSearchAvia mSearchAvia;
    private GTMSearchResultsAirlines mSearchResultsAirlines;

    private GTMResultsAirline mResultsAirline;

    private GTMMakeOrderAdditionalServices mMakeOrderAdditionalServices;
    private GTMMakeOrderPayment mMakeOrderPayment;
    private GTMMakeOrderAvia mMakeOrderAvia;
    private GTMMakeOrderErrorsAvia mMakeOrderErrorsAvia;
    private GTMMakeOrderWarningsAvia mMakeOrderWarningsAvia;

    private GTMConfirmationReservationAvia mConfirmationReservationAvia;

    private GTM3DSecure m3DSecure;

    private GTMOrderReadyAvia mOrderReadyAvia;

    /**
     * Set by init; null until init has run.
     */
    private String mClientId;
    private AdvertisingIdClient.Info mAdInfo;

    /**
     * A static counter shared by all callers, starting at 1.
     */
    private static Integer mCounter = 1;

    /**
     * Returns the current value and then increments it, so successive calls give 1, 2, 3 and so
     * on.
     */
    public static int getCounter() {
        return mCounter++;
    }

    /**
     * Building GoogleTagHelper here also starts the asynchronous container load, so init is where
     * Tag Manager gets set up.
     */
    public void init(final Context context) {
        mClientId = new GoogleTagHelper(context).getGAClientId();
        // The advertising id lookup goes on its own thread because the Play services call blocks
        // and may not run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mAdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                } catch (Exception e) {
                    // On failure the exception is only printed, and mAdInfo keeps its earlier
                    // value, which is null before the first success.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public String getGAClientId() {
        return mClientId;
    }

    /**
     * Returns null until the background lookup in init has finished successfully, so callers must
     * handle null.
     */
    public AdvertisingIdClient.Info getAdInfo() {
        return mAdInfo;
    }

    /**
     * Looks up the TagManager every time, using the App instance's application context rather than
     * the context passed to init.
     */
    public DataLayer getDataLayer() {
        return TagManager.getInstance(App.Companion.getInstance()
                .getApplicationContext()).getDataLayer();
    }

    /**
     * Creates the object on first call and returns the same one after that; each screen getter
     * below follows this same pattern.
     */
    public GTMAllScreens getAlLScreensEvents() {
        if (mAlLScreensEvents == null) {
            mAlLScreensEvents = new GTMAllScreens();
        }
        return mAlLScreensEvents;
    }

    public GTMEnterSearchPath getEnterSearchPathScreen() {
        if (mEnterSearchPath == null) {
            mEnterSearchPath = new GTMEnterSearchPath();
        }
        return mEnterSearchPath;
    }

    public GTMSearchAvia getSearchAviaScreen() {
        if (mSearchAvia == null) {
            mSearchAvia = new GTMSearchAvia();
        }
        return mSearchAvia;
    }

    public GTMSearchResultsAirlines getSearchResultsAirlinesScreen() {
        if (mSearchResultsAirlines == null) {
            mSearchResultsAirlines = new GTMSearchResultsAirlines();
        }
        return mSearchResultsAirlines;
    }

    public GTMResultsAirline getResultsAirlineScreen() {
        if (mResultsAirline == null) {
            mResultsAirline = new GTMResultsAirline();
        }
        return mResultsAirline;
    }

    public GTMMakeOrderAdditionalServices getMakeOrderAdditionalServices() {
        if (mMakeOrderAdditionalServices == null) {
            mMakeOrderAdditionalServices = new GTMMakeOrderAdditionalServices();
        }
        return mMakeOrderAdditionalServices;
    }

    public GTMMakeOrderPayment getMakeOrderPayment() {
        if (mMakeOrderPayment == null) {
            mMakeOrderPayment = new GTMMakeOrderPayment();
        }
        return mMakeOrderPayment;
    }

    public GTMMakeOrderAvia getMakeOrderAvia() {
        if (mMakeOrderAvia == null) {
            mMakeOrderAvia = new GTMMakeOrderAvia();
        }
        return mMakeOrderAvia;
    }

    public GTMMakeOrderErrorsAvia getMakeOrderErrorsAvia() {
        if (mMakeOrderErrorsAvia == null) {
            mMakeOrderErrorsAvia = new GTMMakeOrderErrorsAvia();
        }
        return mMakeOrderErrorsAvia;
    }

    public GTMMakeOrderWarningsAvia getMakeOrderWarningsAvia() {
        if (mMakeOrderWarningsAvia == null) {
            mMakeOrderWarningsAvia = new GTMMakeOrderWarningsAvia();
        }
        return mMakeOrderWarningsAvia;
    }

    public GTMConfirmationReservationAvia getConfirmationReservationAvia() {
        if (mConfirmationReservationAvia == null) {
            mConfirmationReservationAvia = new GTMConfirmationReservationAvia();
        }
        return mConfirmationReservationAvia;
    }

    public GTM3DSecure get3DSecure() {
        if (m3DSecure == null) {
            m3DSecure = new GTM3DSecure();
        }
        return m3DSecure;
    }

    public GTMOrderReadyAvia getOrderReadyAvia() {
        if (mOrderReadyAvia == null) {
            mOrderReadyAvia = new GTMOrderReadyAvia();
        }

        return mOrderReadyAvia;
    }


}
