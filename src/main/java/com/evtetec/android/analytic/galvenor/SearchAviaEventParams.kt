/*
 * Builds a Galvenor customer-action payload that describes an air-ticket search, and sends a
 * customer authorization operation to the Galvenor SDK. A caller first stores the offers-URL
 * segment. It then passes the fare list and the raw search response to getAviaParamsForGalvenor,
 * which reads the request block for passengers, cities, date and trip type. For non-complex trips
 * it also walks every fare whose marketing properties mention Galvenor, filling a shared map with
 * numbered per-fare keys. The map and a BaseFlightsParams object are merged into
 * customerAction.customFields, and the serialized string is kept until setJsonParams reads it.
 */
package com.evtetec.android.analytic.galvenor

import android.content.Context

import cloud.galvenor.mobile_sdk.Galvenor

import com.evtetec.android.analytic.FlyType
import com.evtetec.android.analytic.data.Carrier
import com.evtetec.android.analytic.data.Fare
import com.evtetec.android.analytic.data.Fare2Response
import com.evtetec.android.analytic.data.Variant
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FareData
import com.evtetec.core.analytics.GalvenorTracker
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

object SearchAviaEventParams : GalvenorTracker {

    private var jsonBaseFlightsParams: String? = null
    /**
     * Flat key/value pairs for customFields, named by field plus a 1-based fare index (airportTo1,
     * ticketPrice2 and so on). Every build clears it first, so keys from an earlier search never
     * reach the next payload.
     */
    private val additionalFlightsParamsFromServer = mutableMapOf<String, String>()
    /**
     * Last serialized payload, returned by setJsonParams. It keeps the previous build's text until
     * getAviaParamsForGalvenor runs again.
     */
    private var resultData = ""
    /**
     * URL segment placed into the offers link. It is read only when getAviaParamsForGalvenor
     * builds that link, so it must be set before that call to appear in the payload.
     */
    private var newRequest3UrlParams = ""

    fun setNewRequest3UrlParams(newRequest3UrlParams: String) {
        this.newRequest3UrlParams = newRequest3UrlParams
    }

    /**
     * Reads passengers and directions from the Request object in rootObject, and only the travel
     * class from params[0], so params must not be empty. The request needs at least one direction
     * with Departure.City, Arrival.City and an ISO Date string. The result is stored in
     * resultData, not returned.
     */
    fun getAviaParamsForGalvenor(
        params: ArrayList<FareData>, rootObject: JsonObject
    ) {

        val gson = Gson()
        val fare = params[0]
        val filterParams = mutableMapOf<String, String>()

        for (i in 0 until if (params.size > 4) 4 else params.size) {
                filterParams["airportFrom${i + 1}"] =
                params[i].directions().toString()
        }

        // Total passengers is adults plus children plus infants, e.g. 2 + 1 + 1 gives 4. Each of
        // the three counts must be present and numeric, or asInt throws.
        val totalCount = rootObject.getAsJsonObject("Request")
            .get("ADTCount").asInt + rootObject.getAsJsonObject("Request")
            .get("CNNCount").asInt + rootObject.getAsJsonObject("Request")
            .get("INFCount").asInt
        val cabinClass = fare.travelClass().toString()
        val directions = rootObject.getAsJsonObject("Request").getAsJsonArray("Directions")
        // Получение первого элемента массива "Directions"
        val firstDirection = directions[0].asJsonObject
        // Извлечение значения поля "City" из объектов "Departure" и "Arrival"
        val departureCity =
            firstDirection.getAsJsonObject("Departure").get("City").asString
        // Only the first direction supplies the cities and the weekday. The weekday comes from
        // LocalDate.parse, which expects yyyy-MM-dd, formatted with pattern E in the Russian
        // locale, giving the short day name.
        val arrivalCity = firstDirection.getAsJsonObject("Arrival").get("City").asString
        // Форматтер для преобразования даты в требуемый формат
        val formatter = DateTimeFormatter.ofPattern("E", Locale("ru"))

        // Преобразование строки даты в LocalDate и форматирование

        val departureDayOfWeek = LocalDate.parse(firstDirection.get("Date").asString).format(formatter)
         // getFlyType returns the constant's name, which is then turned into a label: "One Way",
         // "Round Trip", or, for the complex case, the name with its first letter upper-cased.
         val flyType = getFlyType(directions)
         val flyTypeName = flyType.let {
            when (it) {
                FlyType.oneway.name -> "One Way"
                FlyType.roundtrip.name -> "Round Trip"
                else -> if (it.isNotEmpty()) it.replaceFirstChar { if (it.isLowerCase()) it.titlecase(
                    Locale.ROOT
                ) else it.toString() } else it
            }
        }
         val link = "https://www.travel-offers.example/avia/offers/$newRequest3UrlParams/"

        // Per-fare keys are gathered only for one-way and round-trip searches; a complex route
        // just clears the map, so its payload carries only the base fields. Clearing in both
        // branches matters: a four-fare search followed by a two-fare one would otherwise still
        // send airportTo3 and airportTo4.
        if (flyType != FlyType.complex.name) {
            additionalFlightsParamsFromServer.clear()
            getVariantsForGalvenor(rootObject)
        } else {
            additionalFlightsParamsFromServer.clear()
        }

        val addProps = JsonObject()
        // Every map value goes into the payload as a JSON string, including counts, prices and the
        // "true"/"false" flags.
        for (entry in additionalFlightsParamsFromServer.entries) {
            addProps.addProperty(entry.key, entry.value)
        }

        val baseParams =
            BaseFlightsParams(
                cabinClass,
                departureCity,
                arrivalCity,
                totalCount,
                link,
                departureDayOfWeek,
                flyTypeName
            )

        val custom = JsonObject()
        val anywayAction = JsonObject()
        val result = JsonObject()


        jsonBaseFlightsParams = gson.toJson(baseParams)

        // Добавление дополнительных параметров

        addProps.entrySet().forEach { entry ->
            custom.add(entry.key, entry.value)
        }
        // Добавление avia параметров

        gson.fromJson(
            gson.toJson(baseParams), JsonObject::class.java
        ).entrySet().forEach { entry ->
            custom.add(entry.key, entry.value)
        }

        // Добавление к customFields

        anywayAction.add("customFields", custom)
        // The final shape is {"customerAction":{"customFields":{...}}}. Fare keys are added to
        // customFields first and base fields after, so if a name appears in both, the base value
        // replaces the fare value.
        result.add("customerAction", anywayAction)
        // Only stored here; nothing is sent to Galvenor by this method.
        resultData = gson.toJson(result)
    }


    /**
     * Classifies by request directions. Exactly one direction is oneway. Exactly two, where the
     * first departure city equals the second arrival city and vice versa, is roundtrip (A→B then
     * B→A). Anything else is complex, including zero or three or more directions, and A→B then
     * B→C. Cities are compared as JsonElement values.
     */
    private fun getFlyType(directions: JsonArray): String {
        var flyType = FlyType.complex
        if (directions.size() == 1) flyType = FlyType.oneway
        else if (
            directions.size() == 2 &&
            directions[0].asJsonObject.getAsJsonObject("Departure").get("City") ==
            directions[1].asJsonObject.getAsJsonObject("Arrival").get("City") &&
            directions[0].asJsonObject.getAsJsonObject("Arrival").get("City") ==
            directions[1].asJsonObject.getAsJsonObject("Departure").get("City")
        ) flyType = FlyType.roundtrip
        return flyType.name
    }


    /**
     * This getter returns the JSON built by getAviaParamsForGalvenor.
     */
    fun setJsonParams(): String {
        return resultData
    }

    /**
     * Builds {"customer":{"ids":{"websiteID":<userProfileId>}}} and hands the string to the SDK's
     * asynchronous operation; nothing here waits for or checks a result.
     */
    private fun sendGalveNorAuthorizationEvent(userProfileId: String, context: Context) {

        // Создаем JSON объект
        val customerJson = JsonObject()
        val customerUpdate = JsonObject()
        val customerObject = JsonObject()

        // Добавляем идентификатор websiteID
        customerJson.addProperty("websiteID", userProfileId)

        // Добавляем сформированные элементы со вложенными элементами в поле customerUpdate
        customerUpdate.add("ids", customerJson)

        // Добавляем сформированный объект customerUpdate в customerObject
        customerObject.add("customer", customerUpdate)

        // Преобразуем JSON объект в строку
        val jsonString = customerObject.toString()

        // The operation name and payload shape must match the operation set up in Galvenor.
        Galvenor.executeAsyncOperation(context, "Mobile.AuthorizeCustomer", jsonString)
    }


    /**
     * Parses the same search response into Fare2Response and, for each qualifying fare of each
     * airline in order, writes outbound keys and, when the request has two directions, return
     * keys. countDirections comes from the request, so for a two-direction request each qualifying
     * fare must itself hold two directions or the indexing below throws.
     */
    private fun getVariantsForGalvenor(jsonData: JsonObject) {
        val gson = Gson()
        val parsedJson = gson.fromJson(jsonData, Fare2Response::class.java)
        var transportTypeBack: String
        var flightNumberBack: String
        var index = 1
        // The first requested date supplies the year for every time reformatted by
        // reformatDateTime.
        val flightDate =
            parsedJson.request.directions.first().date
        val countDirections = parsedJson.request.directions.count()
        val carriers = parsedJson.references.carriers

        parsedJson.airlines.forEach { airline ->
            val tickets = airline.fares
            tickets.forEach { ticket ->  // рейс с туда
                val marketing = ticket.marketingProperties
                // Only fares whose marketingProperties text contains "Galvenor" are exported. index
                // counts only those fares and has no upper limit here, so the keys run
                // airCompanyTo1, airCompanyTo2 and so on.
                if (marketing.toString().contains("Galvenor")) {
                    if (countDirections == 2) {
                        val directionsBack = ticket.directions
                        // The return carrier code is the text before the first hyphen in the
                        // return direction's first flight number, e.g. "AB-123" gives "AB". A
                        // number without a hyphen is used whole.
                        transportTypeBack = ticket.directions.let { directions ->
                            (directions[1].variants[0].legs[0].flightNumber)
                        }.split("-")[0]
                        //обратный рейс
                        flightNumberBack = setAirlineNameBack(transportTypeBack, carriers)

                        additionalFlightsParamsFromServer["airCompanyFrom${index}"] =
                            flightNumberBack
                        // The return departure time comes from the first leg of variants[0] only;
                        // other variants of the fare are not read.
                        additionalFlightsParamsFromServer["dateTimeFromBack${index}"] =
                            reformatDateTime(
                                directionsBack[1].variants[0].legs[0].departureDate,
                                flightDate
                            )
                        additionalFlightsParamsFromServer["airportFromBack${index}"] =
                            directionsBack[1].points[0].arrivalCode
                        // Baggage type "N" marks no allowance, so ticketBaggageFrom becomes false
                        // and no size is written. Any other type sets it true. baggageSizeFrom is
                        // added only for a non-zero weight, so a zero weight leaves that key
                        // absent.
                        if (directionsBack[1].variants[0].legs[0].baggage.ADT.quantityAndWeightType != "N") {
                            val bagWeight =
                                ((directionsBack[1].variants[0].legs[0].baggage.ADT.weight).toInt())
                            if (bagWeight != 0) {
                                additionalFlightsParamsFromServer["baggageSizeFrom${index}"] =
                                    bagWeight.toString()
                            }
                            additionalFlightsParamsFromServer["ticketBaggageFrom${index}"] =
                                true.toString()
                        } else {
                            additionalFlightsParamsFromServer["ticketBaggageFrom${index}"] =
                                false.toString()
                        }
                    }
                    // The same hyphen split on the outbound flight number gives the carrier for
                    // airCompanyTo, which is written for every qualifying fare whatever the
                    // direction count.
                    transportTypeBack = (ticket.directions.let { directions ->
                        (directions[0].variants[0].legs[0].flightNumber)
                    }).split("-")[0]

                    flightNumberBack = setAirlineNameBack(transportTypeBack, carriers)
                    additionalFlightsParamsFromServer["airCompanyTo${index}"] =
                        flightNumberBack.toString()
                    getDataForFirst4Fair(ticket, index, flightDate)
                    // index advances only after all keys for this fare are written, so one fare's
                    // keys share a number and skipped fares leave no gaps.
                    index++
                }
            }
        }
    }

    /**
     * Returns the leg count of a variant. Callers treat more than one leg as a transfer and report
     * legs minus one, e.g. 3 legs give a transfer amount of 2.
     */
    private fun countStopovers(variant: Variant): Int {
        return variant.legs.size
    }


    /**
     * Same key layout as getVariantsForGalvenor but with no marketing filter. Instead index <= 4
     * limits output to the first four fares across all airlines combined; later fares are still
     * iterated but write nothing.
     */
    private fun getFirst4FairAviaForGalvenor(jsonData: JsonObject) {
        val gson = Gson()
        val parsedJson = gson.fromJson(jsonData, Fare2Response::class.java)
        var flightNumberBack: String
        var carrierCodeBack: String
        var index = 1
        val flightDate =
            parsedJson.request.directions.first().date
        val countDirections = parsedJson.request.directions.count()
        val carriers = parsedJson.references.carriers

        parsedJson.airlines.forEach { airline ->
            val tickets = airline.fares
            tickets.forEach { ticket ->
                if (index <= 4) {
                    // рейс с туда
                    if (countDirections == 2) {
                        val directionsBack = ticket.directions
                        carrierCodeBack = ticket.directions.let { directions ->
                            (directions[1].variants[0].legs[0].flightNumber)
                        }.split("-")[0]
                        //обратный рейс
                        flightNumberBack = setAirlineNameBack(carrierCodeBack, carriers)
                        additionalFlightsParamsFromServer["airCompanyFrom${index}"] =
                            flightNumberBack
                        additionalFlightsParamsFromServer["dateTimeFromBack${index}"] =
                            reformatDateTime(
                                directionsBack[1].variants[0].legs[0].departureDate,
                                flightDate
                            )
                        additionalFlightsParamsFromServer["airportFromBack${index}"] =
                            directionsBack[1].points[0].arrivalCode
                        if (directionsBack[1].variants[0].legs[0].baggage.ADT.quantityAndWeightType != "N") {
                            val bagWeight =
                                ((directionsBack[1].variants[0].legs[0].baggage.ADT.weight).toInt())
                            if (bagWeight != 0) {
                                additionalFlightsParamsFromServer["baggageSizeFrom${index}"] =
                                    bagWeight.toString()
                            }
                            additionalFlightsParamsFromServer["ticketBaggageFrom${index}"] =
                                true.toString()
                        } else {
                            additionalFlightsParamsFromServer["ticketBaggageFrom${index}"] =
                                false.toString()
                        }
                    }
                    carrierCodeBack = (ticket.directions.let { directions ->
                        (directions[0].variants[0].legs[0].flightNumber)
                    }).split("-")[0]

                    flightNumberBack = setAirlineNameBack(carrierCodeBack, carriers)
                    additionalFlightsParamsFromServer["airCompanyTo${index}"] =
                        flightNumberBack.toString()

                    getDataForFirst4Fair(ticket, index, flightDate)

                    index++
                }
            }
        }
    }


    /**
     * Fills arrival, transfer, departure, baggage and price keys for one fare under index. The
     * direction count is taken from the fare itself, so return keys (airporttoBack,
     * dateTimeToBack, transferFrom, transferAmountFrom) appear only for fares with exactly two
     * directions. Only variants[0] of each direction is read.
     */
    private fun getDataForFirst4Fair(ticket: Fare, index: Int, dateString: String) {
        val directions = ticket.directions
        // обратный рейс
        if (directions.count() == 2) {
            val countStopoversBack =
                countStopovers(directions[1].variants[0])
            // With several legs, the arrival is the last leg's arrivalDate and the destination is
            // the last point's arrivalCode. Legs X→Y and Y→Z give Z's code and time, transferFrom
            // true and transferAmountFrom 1.
            if (countStopoversBack > 1) {
                // дата прилёта обратного рейса в первом рейсе
                val dateTimeToBack =
                    directions[1].variants[0].legs[
                            directions[1].variants[0].legs.size - 1
                    ].arrivalDate.let { reformatDateTime(it, dateString) }

                val airportToBack =
                    directions[1].points[directions[1].points.size - 1].arrivalCode

                additionalFlightsParamsFromServer["airporttoBack$index"] =
                    airportToBack
                additionalFlightsParamsFromServer["dateTimeToBack$index"] =
                    dateTimeToBack
                additionalFlightsParamsFromServer["transferFrom$index"] =
                    true.toString()
                additionalFlightsParamsFromServer["transferAmountFrom$index"] =
                    "${countStopoversBack - 1}"
            } else {
                val dateTimeToBack =
                    directions[1].variants[0].legs[0].arrivalDate.let {
                        reformatDateTime(
                            it,
                            dateString
                        )
                    } // дата прилёта обратного рейса в первом рейсе
                // The direct case reads points[1], so a direction without transfers must list at
                // least two points.
                val airportToBack =
                    directions[1].points[1].arrivalCode // куда прилетаем во время обратного рейса
                additionalFlightsParamsFromServer["airporttoBack$index"] =
                    airportToBack
                additionalFlightsParamsFromServer["dateTimeToBack$index"] =
                    dateTimeToBack
                additionalFlightsParamsFromServer["transferFrom$index"] =
                    false.toString()
                // With a single leg this stores "0".
                additionalFlightsParamsFromServer["transferAmountFrom$index"] =
                    "${countStopoversBack - 1}"
            }
        }
        val countStopovers = countStopovers(directions[0].variants[0])
        // The outbound direction follows the same rules as the return one, under keys without the
        // Back/From suffix.
        if (countStopovers > 1) {
            val airportTo =
                directions[0].points[directions[0].points.size - 1].arrivalCode

            val dateTimeTo =
                directions[0].variants[0].legs[directions[0].variants[0].legs.size - 1].arrivalDate
                    .let { reformatDateTime(it, dateString) }

            additionalFlightsParamsFromServer["airportTo$index"] =
                airportTo
            additionalFlightsParamsFromServer["transfer$index"] =
                true.toString()
            additionalFlightsParamsFromServer["transferAmount$index"] =
                "${countStopovers - 1}"
            additionalFlightsParamsFromServer["dateTimeTo$index"] =
                dateTimeTo
        } else {
            val dateTimeTo =
                directions[0].variants[0].legs[0].arrivalDate.let { reformatDateTime(it, dateString) }
            val airportTo =
                directions[0].points[1].arrivalCode
            additionalFlightsParamsFromServer["airportTo$index"] =
                airportTo
            additionalFlightsParamsFromServer["transfer$index"] =
                false.toString()
            additionalFlightsParamsFromServer["transferAmount$index"] =
                "${countStopovers - 1}"
            additionalFlightsParamsFromServer["dateTimeTo$index"] =
                dateTimeTo
        }

        // The origin airport is the arrivalCode of the outbound direction's first point, and the
        // departure time is the first leg's departureDate.
        val airportFrom = directions[0].points[0].arrivalCode
        val dateTimeFrom = directions[0].variants[0].legs[0].departureDate.let {
            reformatDateTime(
                it,
                dateString
            )
        }
        // The weight is converted before the baggage-type check, but it is stored only for a type
        // other than "N" and a non-zero value.
        val bagWeight =
            directions[0].variants[0].legs[0].baggage.ADT.weight.toInt()
        // The fare total is converted to Int and stored as text under ticketPrice.
        val ticketPrice = ticket.totalAmount.toInt()

        additionalFlightsParamsFromServer["airportFrom$index"] =
            airportFrom
        additionalFlightsParamsFromServer["dateTimeFrom$index"] =
            dateTimeFrom
        if (directions[0].variants[0].legs[0].baggage.ADT.quantityAndWeightType != "N") {
            if (bagWeight != 0) {
                additionalFlightsParamsFromServer["baggageSize$index"] =
                    bagWeight.toString()
            }
            additionalFlightsParamsFromServer["ticketBaggage$index"] =
                true.toString()
        } else {
            additionalFlightsParamsFromServer["ticketBaggage$index"] =
                false.toString()
        }
        additionalFlightsParamsFromServer["ticketPrice$index"] =
            ticketPrice.toString()
    }


    /**
     * Linear scan of the carriers list. The first carrier whose code equals the given code exactly
     * (case-sensitive) supplies the name; no match returns an empty string.
     */
    private fun setAirlineNameBack(carrierCodeBack: String, carriers: List<Carrier>): String {
        for (carrier in carriers) {
            if (carrier.code == carrierCodeBack) {
                return carrier.name
            }
        }
        return ""
    }

    // Собирает строку "xx.xx.гггг xx:xx" из значения рейса и года из даты запроса
    private fun reformatDateTime(oldDateTime: String, dateString: String): String {
        // Slices fixed positions: chars 0–1, 2–3, 4–5 and the rest of oldDateTime, plus the first
        // four chars of dateString. For "12345678" and a dateString starting "abcd" the result is
        // "12.34.abcd 56:78". oldDateTime needs at least six chars and dateString at least four,
        // or substring throws.
        val hours = oldDateTime.substring(0, 2)
        val minutes = oldDateTime.substring(2, 4)
        val year = dateString.substring(0, 4) // Извлекаем первые 4 символа (год) из строки с датой
        val hoursForTime = oldDateTime.substring(4, 6)
        val minutesForTime = oldDateTime.substring(6)
        return "$hours.$minutes.$year $hoursForTime:$minutesForTime"
    }

    /**
     * Tracker hook: userInfo is passed unchanged as the websiteID value of the authorization
     * payload.
     */
    override fun galvenorEventAuth(userInfo: String, context: Context) {
        sendGalveNorAuthorizationEvent(userInfo, context)
    }
}
