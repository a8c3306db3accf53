/*
 * Builds fare family comparison groups and runs the two network requests that supply their data.
 * currentFlightRequest fetches the fares. getConditionRequestParams turns the fares' direction
 * codes into parameters for conditionsDataRequest. Both requests report their outcome only through
 * the callbacks passed in. getFareFamilyFilteredArray turns the fares, plus optional CMS condition
 * data, into groups of show models with colored route headers. Each show model comes from matching
 * CMS data when there is a match and from API data otherwise. Groups left with fewer than two
 * entries are dropped.
 */
package com.evtetec.android.main.flights.fareFamilies.controllers

import android.content.Context
import android.text.SpannableString
import com.evtetec.android.main.flights.fareFamilies.FareFamiliesManager
import com.evtetec.android.main.flights.fareFamilies.FlightColors
import com.evtetec.android.main.flights.fareFamilies.model.FareFamiliesData
import com.evtetec.android.main.flights.fareFamilies.models.ConditionData
import com.evtetec.android.main.flights.fareFamilies.models.Fare
import com.evtetec.android.main.flights.fareFamilies.models.FareFamiliesFilteredList
import com.evtetec.android.main.flights.fareFamilies.models.FareFamiliesRecycleShowModel
import com.evtetec.android.main.flights.fareFamilies.models.fareFamilyAllowed
import com.evtetec.android.main.flights.fareFamilies.models.faresMultiTicket
import com.evtetec.android.main.flights.fareFamilies.models.getConditionDataByMatchingCode
import com.evtetec.android.main.flights.fareFamilies.models.getShowFragmentHeaderSpannable
import com.evtetec.android.main.flights.fareFamilies.models.getShowModelByApi
import com.evtetec.android.main.flights.fareFamilies.models.getShowModelByCms
import com.evtetec.android.network.NetworkError
import com.evtetec.android.network.OnResponseListenerDeserialization
import com.evtetec.android.network.mvp.requests.FareFamiliesRequest
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError
import com.evtetec.android.network.parser.errors.CommonUnknownError
import com.evtetec.android.network.parser.errors.FlightsMakeOrderError
import com.evtetec.android.network.requests.params.FlightsMakeOrderParams
import com.evtetec.android.network.requests.params.GetConditionDataParams
import com.evtetec.android.network.requestsWithDeserialization.GetConditionDataRequest

class FareFamiliesDataController {

    /**
     * Returns null only when the fares list is null. Otherwise faresMultiTicket() picks the
     * per-direction builder or the single-group builder. cmsData may be null, and then every show
     * model comes from API data.
     */
    fun getFareFamilyFilteredArray(
        context: Context,
        fareFamiliesData: List<Fare>?,
        cmsData: ArrayList<ConditionData>?
    ): List<FareFamiliesFilteredList>? {
        return if (fareFamiliesData != null) {
            if (fareFamiliesData.faresMultiTicket())
                getMultiTicketFilteredArray(
                    context,
                    fareFamiliesData,
                    cmsData
                )
            else
                getNonMultiTicketFilteredArray(
                    context,
                    fareFamiliesData,
                    cmsData
                )
        } else {
            null
        }
    }

    /**
     * Reports (true, model) on success and (false, null) on both data and network errors, so
     * callers cannot tell the two failure kinds apart. Listeners are attached before the request
     * is sent.
     */
    fun currentFlightRequest(
        params: FlightsMakeOrderParams,
        result: (isSuccess: Boolean, fareFamiliesData: FareFamiliesData?) -> Unit
    ) {
        FareFamiliesRequest("FareFamiliesDataController").also { request ->
            request.attachListeners(object :
                OnResponseListenerDeserialization<FareFamiliesData, FlightsMakeOrderError>() {
                override fun onSuccess(model: FareFamiliesData) {
                    result(true, model)
                }

                override fun onDataError(fullErrorInfo: BaseDeserializerError<FlightsMakeOrderError>) {
                    result(false, null)
                }

                override fun onNetworkError(error: NetworkError) {
                    result(false, null)
                }
            })
        }.request(params)
    }

    /**
     * The parsed Boolean payload is ignored: any successful parse reports true, and data or
     * network errors report false. No condition data is handed back through this callback.
     */
    fun conditionsDataRequest(
        params: GetConditionDataParams,
        result: (isSuccess: Boolean) -> Unit
    ) {
        GetConditionDataRequest().also { request ->
            request.attachListeners(object :
                OnResponseListenerDeserialization<Boolean, CommonUnknownError>() {
                override fun onSuccess(model: Boolean) {
                    result(true)
                }

                override fun onDataError(fullErrorInfo: BaseDeserializerError<CommonUnknownError>) {
                    result(false)
                }

                override fun onNetworkError(error: NetworkError) {
                    result(false)
                }
            })
        }.requestWithParams(params)
    }

    /**
     * Collects every fare family code from every direction of every fare into a set, so repeated
     * codes are sent once. A null list yields an empty set. Example: directions with codes [A, B]
     * and [B, C] give {A, B, C}.
     */
    fun getConditionRequestParams(modelsList: List<Fare>?): GetConditionDataParams {
        return GetConditionDataParams(
            HashSet<String>().also { set ->
                modelsList?.map { model ->
                    model.directions.map {
                        it.fareFamilyCodes
                    }
                }?.forEach { codes ->
                    codes.forEach { set.addAll(it) }
                }
            },
            FareFamiliesManager.fareFamilyLocaleDate
        )
    }

    /**
     * Builds one candidate group per direction index, taking the direction count from the first
     * allowed fare. Every allowed fare must therefore have at least that many directions.
     */
    private fun getMultiTicketFilteredArray(
        context: Context,
        fareFamiliesData: List<Fare>,
        cmsData: ArrayList<ConditionData>?
    ): List<FareFamiliesFilteredList> {
        val filteredList = mutableListOf<FareFamiliesFilteredList>()
        fareFamiliesData.filter { fare -> fare.fareFamilyAllowed() }
            .takeIf { list -> list.isNotEmpty() }?.also {
                val directionsCount = it[0].directions
                // Each original direction is shown only once across all fares
                val handledFlights = HashSet<String?>()
                for (i in 0 until directionsCount.size) {
                    val model = mutableListOf<FareFamiliesRecycleShowModel>()
                    it.forEach { fare ->
                        val direction = fare.directions[i]
                        // Skips a direction whose originalId was already handled at this or an
                        // earlier index, so a flight shared by several fares is listed once.
                        if (!handledFlights.contains(direction.originalId)) {
                            // Matching CMS data takes priority. Otherwise the API model gets the
                            // group's current size as its position; for example, the third entry
                            // added gets 2.
                            model += direction.getConditionDataByMatchingCode(cmsData)
                                ?.let { conditionData -> fare.getShowModelByCms(conditionData, direction) }
                                ?: direction.getShowModelByApi(model.count(), fare, context)
                            handledFlights += direction.originalId
                        }
                    }
                    // A direction with a single option offers no choice, so it gets no group.
                    // distinctBy keeps the first model for each name, and the header color follows
                    // direction index i.
                    if (model.count() > 1)
                        filteredList += FareFamiliesFilteredList(
                            model.distinctBy { showModel -> showModel.name },
                            listOf(
                                it[0].directions[i].route.getShowFragmentHeaderSpannable(
                                    context,
                                    FlightColors.getColor(i).color
                                )
                            )
                        )
                }
            }
        // Filters again because distinctBy can shrink a group to one entry, for example when two
        // models share a name.
        return filteredList.filter { it.showModel.count() > 1 }
    }

    /**
     * Builds at most one group from all allowed fares, each represented by its first direction,
     * with one header for each direction of the first allowed fare.
     */
    private fun getNonMultiTicketFilteredArray(
        context: Context,
        fareFamiliesData: List<Fare>,
        cmsData: ArrayList<ConditionData>?
    ): List<FareFamiliesFilteredList> {
        val filteredList = mutableListOf<FareFamiliesFilteredList>()
        val model = mutableListOf<FareFamiliesRecycleShowModel>()
        val allowedFares = fareFamiliesData.filter { fare -> fare.fareFamilyAllowed() }
            .takeIf { list -> list.isNotEmpty() }
        allowedFares?.forEachIndexed { i, fare ->
            val direction = fare.directions[0]
            // Here the API position is the fare's index among allowed fares, not the current group
            // size.
            model += direction.getConditionDataByMatchingCode(cmsData)
                ?.let { conditionData -> fare.getShowModelByCms(conditionData, direction) }
                ?: direction.getShowModelByApi(i, fare, context)
        }

        val headerTitles = mutableListOf<SpannableString>()
        // Headers are colored by direction index; for example, a fare with two directions gives a
        // BLUE header and a PINK header.
        allowedFares?.getOrNull(0)?.directions?.forEachIndexed { i, direction ->
            headerTitles.add(
                direction.route.getShowFragmentHeaderSpannable(
                    context,
                    FlightColors.getColor(i).color
                )
            )
        }
        if (model.count() > 1)
            filteredList += FareFamiliesFilteredList(model.distinctBy { it.name }, headerTitles)

        // Drops the group if name deduplication left it with only one entry.
        return filteredList.filter { it.showModel.count() > 1 }
    }
}
