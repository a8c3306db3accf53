/*
 * Thank-you screen variant of the flight order activity. On creation it empties the
 * NewPassengersCache table, it records a purchase through LikeAppData when the view is built, and
 * it sends its open-screen event before the base view update.
 */
package com.evtetec.android.main.flights.orders;

import android.os.Bundle;

import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.account.notebook.refactor.NewPassengersCache;
import com.evtetec.android.main.beans.LikeAppData;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;
import com.evtetec.android.network.requests.params.FlightsOrderParams;

public class FlightsThankYouPageActivity extends FlightsOrderActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DatabaseFactory.INSTANCE.clearTable(NewPassengersCache.class);
    }

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        LikeAppData.buyNewOrder();
    }

    @Override
    protected boolean initOpenScreenEvent() {
        // Allows the open-screen event only once order data is present.
        return getFlightsOrderData() != null;
    }

    @Override
    protected void updateViewFromSource() {
        sendOpenScreenEvent();
        super.updateViewFromSource();
    }

    @Override
    protected FlightsOrderData getDataFromCache(FlightsOrderParams orderParams) {
        // Returns null for every params value, so no cached order data is offered to the base
        // class.
        return null;
    }
}
