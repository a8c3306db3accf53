/*
 * Holds the outcome of confirming a fare: price, identifiers, segments and flags as nullable
 * strings, plus optional price-change and changed-time details, all in a Serializable data class.
 */
package com.evtetec.android.main.flights.searchResultMultiTicket.data

import com.evtetec.android.main.flights.beans.PriceChangeInfoBean
import com.evtetec.android.main.flights.beans.TripsWithChangedTimeBean

import java.io.Serializable
import java.util.ArrayList

data class ConfirmFareDataNew(
        var priceChangeInfo: PriceChangeInfoBean? = null,
        var tripsWithChangedTime: ArrayList<TripsWithChangedTimeBean>? = null,
        var price: String? = null,
        var fareId: String? = null,
        var requestId: String? = null,
        var segments: String? = null,
        var sign: String? = null,
        var confirmed: String? = null
        ) : Serializable {
    /**
     * Reports an update when either change field is non-null; an empty tripsWithChangedTime list
     * still counts, because only null is checked.
     */
    fun isAnyUpdatesInFare() : Boolean {
        return priceChangeInfo != null ||  tripsWithChangedTime != null
    }

}
