package com.evtetec.android.main.flights.searchParams.interfaces;

import android.content.Intent;

/**
 * The results of the opened screens, which the search params screen hands to its router.
 */
public interface FlightsSearchParamsViewToRouterInterface {

    void onActivityResult(int requestCode, int resultCode, Intent data, FlightsSearchParamsViewToPresenterInterface presenter);
}
