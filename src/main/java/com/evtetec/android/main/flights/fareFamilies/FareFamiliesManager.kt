/*
 * Keeps fare-family state for the flight booking flow in one singleton, so every screen reads the
 * same fares, condition data and filtered list. shouldShowFareFamiliesScreen fills this state
 * through two chained controller requests and reports through Callback whether there is anything
 * to show. The getters then read the state, and annulData clears it.
 */
package com.evtetec.android.main.flights.fareFamilies

import android.content.Context
import com.evtetec.core.common.utils.Currency
import com.evtetec.android.main.flights.fareFamilies.controllers.FareFamiliesDataController
import com.evtetec.android.main.flights.fareFamilies.models.ConditionData
import com.evtetec.android.main.flights.fareFamilies.models.Fare
import com.evtetec.android.main.flights.fareFamilies.models.FareFamiliesFilteredList
import com.evtetec.android.network.requests.params.FlightsMakeOrderParams
import org.threeten.bp.LocalDate

object FareFamiliesManager {
    var requestSynonymId: String = ""
    var fares: List<Fare>? = emptyList()
    /**
     * Each read rewrites every item's shortText in place: "- " becomes a bullet and a lone "\r\n"
     * gets an extra "\n", so "- a\r\nb" becomes "• a\r\n\nb". A later read changes nothing more.
     */
    var fareFamiliesConditionData: ArrayList<ConditionData>? = ArrayList()
        get() {
            field?.forEach {
                it.shortText = it.shortText.replace("- ", "\u2022 ")
                    .replace(Regex("\r\n(?!\n)"), "\r\n\n")
            }
            return field
        }
    var fareFamilyLocaleDate: LocalDate = LocalDate.now()
    var filteredDataList: List<FareFamiliesFilteredList>? = emptyList()
    var additionalPoints: HashMap<String, ArrayList<String>> = HashMap()

    fun shouldShowFareFamiliesScreen(
        context: Context,
        flightMakeOrderParams: FlightsMakeOrderParams,
        callback: Callback) {

        FareFamiliesDataController().apply {
            currentFlightRequest(flightMakeOrderParams) { flightResponse, fare ->
                if (flightResponse && fare != null) {
                    // Conditions are fetched only when the flight request succeeds with a non-null
                    // fare. Otherwise the callback gets false at once.
                    conditionsDataRequest(getConditionRequestParams(fares)) { _ ->
                        filteredDataList = getFareFamilyFilteredArray(
                            context,
                            fares,
                            fareFamiliesConditionData
                        )
                        // A null list and an empty list both report false.
                        callback.onDataGot(filteredDataList?.isNotEmpty() ?: false)
                    }
                } else {
                    callback.onDataGot(false)
                }
            }
        }
    }

    /**
     * requestSynonymId must already be set. The fare id is sent as text.
     */
    fun getMakeOrderParams(fareId: Int, direction: Fare.Direction) =
        FlightsMakeOrderParams(
            requestSynonymId,
            fareId.toString(),
            direction.variants,
            Currency.getUserSearchCurrencyString()
        )

    fun annulData(){
        fares = null
        fareFamiliesConditionData = null
        filteredDataList = null
    }

    @Throws(NoSuchElementException::class)
    fun getCombinationsFareById(originalIds: List<String>): Fare? {
        return fares?.first { fare -> fare.directions.map { it.originalId }.containsAll(originalIds) }
    }

    fun getFareById(id : String): Fare? {
        return fares?.find { it.fareId.toString() == id }
    }

    interface Callback {
        fun onDataGot(shouldShowFareFamiliesPage: Boolean)
    }
}
