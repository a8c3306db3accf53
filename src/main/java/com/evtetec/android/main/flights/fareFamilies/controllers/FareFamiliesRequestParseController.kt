/*
 * Turns a Gson search-response object into a list of Fare models, one per entry of the first
 * airline's Fares array, each with its price, directions, routes, legs, baggage and fare families.
 * parseData is the single entry point: it delegates to getParsedData, which calls the private
 * helpers for airports, points, legs, routes and price in turn. Airports come from the response's
 * References.Airports table, and route endpoints are looked up there by code, so a code missing
 * from that table can make parsing throw. Besides its return value, a parse writes the request
 * SynonymId into FareFamiliesManager and fills the public additionalPoints map for callers to read
 * afterwards. Required fields are read directly with Gson accessors and throw when missing, while
 * optional ones fall back to null or defaults.
 */
package com.evtetec.android.main.flights.fareFamilies.controllers

import com.evtetec.core.common.utils.CommonUtils
import com.evtetec.core.common.utils.Currency
import com.evtetec.android.common.utils.SessionManager
import com.evtetec.android.kotlinGlobalClasses.arrayOrNull
import com.evtetec.android.kotlinGlobalClasses.convertDoDataOneFareFormat
import com.evtetec.android.kotlinGlobalClasses.convertToDate
import com.evtetec.android.kotlinGlobalClasses.intValueOrNull
import com.evtetec.android.kotlinGlobalClasses.objectOrNull
import com.evtetec.android.kotlinGlobalClasses.stringValueOrNull
import com.evtetec.android.main.flights.fareFamilies.FareFamiliesManager
import com.evtetec.android.main.flights.fareFamilies.models.Fare
import com.evtetec.android.main.flights.fareFamilies.models.FlightInfo
import com.evtetec.android.main.flights.makeOrder.payment.presenter.ProcessingCategory
import com.google.gson.JsonObject
import java.util.Date

class FareFamiliesRequestParseController(private val rootObject : JsonObject) {

    /**
     * Holds the keys "departurePoints" and "arrivalPoints", whose lists are rebuilt for each fare.
     * After a parse it refers to the lists of the last fare that had at least one direction, so
     * earlier fares' points are not kept.
     */
    var  additionalPoints : HashMap<String, ArrayList<String>> = hashMapOf()

    /**
     * Nothing is cached: every call walks rootObject again, rewrites requestSynonymId and replaces
     * the lists in additionalPoints.
     */
    fun parseData() : List<Fare> {
        return getParsedData(rootObject)
    }

    private fun getParsedData(rootObject: JsonObject) : List<Fare> {
        // Request.Directions is the searched itinerary; only its first element is read later, for
        // the fare-level route.
        val flightDirectionsJsonArray = rootObject.get("Request").asJsonObject.get("Directions").asJsonArray
        // Only the first airline's fares are parsed; an empty Airlines array throws
        // IndexOutOfBoundsException.
        val faresArray = rootObject.get("Airlines").asJsonArray[0].asJsonObject.get("Fares").asJsonArray
        // Shared state: the synonym id is stored on FareFamiliesManager as a side effect of
        // parsing, not returned.
        FareFamiliesManager.requestSynonymId = rootObject.get("Request").asJsonObject.get("SynonymId").asString
        val fareList = arrayListOf<Fare>()
        for (i in 0 until faresArray.size()) {
            val fareObject = faresArray[i].asJsonObject
            val fareId = fareObject.get("Id").asInt
            val fareTid = fareObject.get("FareId").asString
            val processingVariantsJsonArray = fareObject.get("ProcessingVariants").asJsonArray
            // An integer amount in the user's search currency, or 0 when no processing variant
            // offers that currency.
            val fareTotalAmountCeiled = getPrice(processingVariantsJsonArray)
            val fareisMultiTicket = fareObject.get("MultiTicket").asBoolean
            val fareDirectionsList = arrayListOf<Fare.Direction>()
            val fareDirectionsJsonArray = fareObject.get("Directions").asJsonArray

            // Fresh lists for each fare, which additionalPoints points at while this fare's
            // directions are walked. Example: directions with points [LED, SVO, AER] and [AER,
            // LED] give departurePoints [LED, AER] and arrivalPoints [AER, LED].
            val departurePoints = arrayListOf<String>()
            val arrivalPoints = arrayListOf<String>()

            // For each direction, the first point's ArrivalCode goes to departurePoints and the last
            // point's goes to arrivalPoints. A one-point direction adds nothing to
            // arrivalPoints, and an empty Points array throws.
            fareObject.getAsJsonArray("Directions").map { it.asJsonObject }.forEach { flightDirectionObject ->
                val pointsArray = flightDirectionObject.getAsJsonArray("Points")
                val arrival = pointsArray[0].asJsonObject

                if(pointsArray.size() == 2){
                    arrivalPoints.add(pointsArray[1].asJsonObject.get("ArrivalCode").asString)
                } else if (pointsArray.size() > 2){
                    arrivalPoints.add(pointsArray[pointsArray.size() - 1].asJsonObject.get("ArrivalCode").asString)
                }
                departurePoints.add(arrival.get("ArrivalCode").asString)
                additionalPoints["departurePoints"] = departurePoints
                additionalPoints["arrivalPoints"] = arrivalPoints
            }

            // The airport table is rebuilt for every fare from the same References.Airports array.
            val referencesJsonArray = rootObject.get("References").asJsonObject.get("Airports").asJsonArray
            val airportsList = getAirports(referencesJsonArray)
            val mainDirectionRoute = getFlightRoute(flightDirectionsJsonArray, airportsList, departurePoints, arrivalPoints)
            // One list per fare, filled across all of its directions. Each Fare.Direction is built
            // with this same list object, which at that moment holds the ids of this direction and
            // the ones before it.
            val variantsIdList = arrayListOf<String>()

            fareDirectionsJsonArray.map { it.asJsonObject }.forEach { fareDirectionJsonObject ->
                val additionalInformationsList = arrayListOf<String>()

                val directionPointsArray = fareDirectionJsonObject.get("Points").asJsonArray
                val directionPointsList = getDirectionPointsArray(directionPointsArray)

                val fareVariantJsonArray = fareDirectionJsonObject.get("Variants").asJsonArray
                // Only the first variant of each direction is used; an empty Variants array
                // throws.
                val fareVariantJsonObject = fareVariantJsonArray[0].asJsonObject
                variantsIdList.add(fareVariantJsonObject.get("Id").asInt.toString())
                val legsArray = fareVariantJsonObject.get("Legs").asJsonArray

                // Consecutive entries of these codes become the leg endpoints in getLegsArray,
                // with leg i running from code i to code i+1.
                val arrivalPointsCodes = directionPointsList.map { it.arrivalCode }

                // All legs get this direction's own start date, taken from its first leg.
                val legsList = getLegsArray(legsArray, arrivalPointsCodes, airportsList, legsArray[0].asJsonObject.get("DepartureDate").asString.convertDoDataOneFareFormat())

                legsArray.map { it.asJsonObject }.forEach {
                    // Merges the legs' AdditionalInformations strings into one direction-level
                    // list without duplicates, in first-seen order; legs without the array add
                    // nothing.
                    it.arrayOrNull("AdditionalInformations")?.map { it.asString }?.forEach {
                        if(!additionalInformationsList.contains(it)){
                            additionalInformationsList.add(it)
                        }
                    }
                }
                val originalId = fareVariantJsonObject.get("OriginalId").asString

                val startDate = legsArray[0].asJsonObject.get("DepartureDate").asString.convertDoDataOneFareFormat()
                val directionPoints = fareDirectionJsonObject.get("Points").asJsonArray
                // The direction's route runs from its first point's ArrivalCode to its last
                // point's, dated by the first leg's departure.
                val directionRoute = getDirectionRoute(directionPoints, startDate, airportsList)
                fareDirectionsList.add(Fare.Direction(directionRoute, legsList, originalId, additionalInformationsList, variantsIdList))
            }
            fareList.add(Fare(fareId, fareTid, fareTotalAmountCeiled, fareDirectionsList, fareisMultiTicket))
        }
        return fareList
    }

    /**
     * Both endpoints must exist in airports, otherwise first throws NoSuchElementException. A
     * single-point array yields a route that starts and ends at the same airport.
     */
    private fun getDirectionRoute(pointsArray : com.google.gson.JsonArray, departureDate : Date, airports : List<FlightInfo.Airport>) : Fare.Direction.Route{
        val departureAirportCode = pointsArray[0].asJsonObject.get("ArrivalCode").asString
        val arrivalAirportCode = pointsArray[pointsArray.size() - 1].asJsonObject.get("ArrivalCode").asString
        val departureAirport =  airports.first { airport -> airport.code == departureAirportCode}
        val arrivalAirport = airports.first { airport -> airport.code == arrivalAirportCode}
        return Fare.Direction.Route(departureDate, departureAirport, arrivalAirport)
    }

    /**
     * Only the first requested direction is used, with Date read as "yyyy-MM-dd". Its Departure
     * and Arrival codes are matched against city codes first, with the fare's point lists as the
     * fallback.
     */
    private fun getFlightRoute(flightDirectionsArray : com.google.gson.JsonArray, airports: List<FlightInfo.Airport>, departurePointsList : ArrayList<String>, arrivalPointsList : ArrayList<String>)
    : Fare.Direction.Route{
        val departureObject = flightDirectionsArray[0].asJsonObject.get("Departure").asJsonObject
        val arrivalObject = flightDirectionsArray[0].asJsonObject.get("Arrival").asJsonObject
        val departureDate = flightDirectionsArray[0].asJsonObject.get("Date").asString.convertToDate("yyyy-MM-dd")

        val departureAirportCode = departureObject.get("Code").asString
        val departureAirport = getAirportByCode(departureAirportCode, airports, departurePointsList)
        val arrivalAirportCode = arrivalObject.get("Code").asString
        val arrivalAirport = getAirportByCode(arrivalAirportCode, airports, arrivalPointsList)
        return Fare.Direction.Route(departureDate, departureAirport, arrivalAirport)
    }

    /**
     * Code, Name, Country, CountryCode, City and CityCode are required and throw when absent; only
     * Alias falls back to an empty string.
     */
    private fun getAirports(airportsArray: com.google.gson.JsonArray) : List<FlightInfo.Airport> {
        val airports = arrayListOf<FlightInfo.Airport>()
        airportsArray.map { it.asJsonObject }.forEach { airportJsonObject ->
            val code = airportJsonObject.get("Code").asString
            val name = airportJsonObject.get("Name").asString
            val countryName = airportJsonObject.get("Country").asString
            val countryCode = airportJsonObject.get("CountryCode").asString
            val cityName = airportJsonObject.get("City").asString
            val cityCode = airportJsonObject.get("CityCode").asString
            val alias = airportJsonObject.stringValueOrNull("Alias") ?: ""
            airports.add(FlightInfo.Airport(code, name, countryName, countryCode, cityName, cityCode, alias))
        }
        return airports.toList()
    }

    // A city code match takes priority over a match against the given point codes
    private fun getAirportByCode(code: String,
                                 airports: List<FlightInfo.Airport>, pointsList : ArrayList<String>
    ): FlightInfo.Airport {
        // The second step ignores code and takes the first airport, in table order, whose own code
        // appears in pointsList: with airports [LED, SVO] and pointsList [SVO, LED], LED is
        // returned. The third step repeats the first search, so when both earlier steps find
        // nothing it throws NoSuchElementException.
        return airports.firstOrNull { it.cityCode.equals(code) }
                ?: airports.firstOrNull { airport -> pointsList.any { point -> point == airport.code } }
                ?: airports.first { it.cityCode.equals(code) }
    }

    /**
     * Returns TotalFullAmountCeiled from the first pricing variant whose Currency parses to the
     * user's search currency. Processing variants are searched by category in a fixed order, and 0
     * is returned if none matches. Name is required on every processing variant that is reached.
     */
    private fun getPrice(processingVariantsJsonArray: com.google.gson.JsonArray) : Int{
        val userSearchCurrency = Currency.getUserSearchCurrency()


        // Sessions where getIsPhysic is false try Deposit variants first, then any Card variant,
        // before the shared pass below.
        if(!SessionManager.getIsPhysic()){
            for (i in 0 until processingVariantsJsonArray.size()) {
                val pricingVariant = processingVariantsJsonArray[i].asJsonObject
                if (ProcessingCategory.getFromString(pricingVariant["Name"].asString) == ProcessingCategory.Deposit) {
                    val pricingVariantJsonArray = pricingVariant.getAsJsonArray("PricingVariants")
                    for (j in 0 until pricingVariantJsonArray.size()) {
                        val pricingVariant = pricingVariantJsonArray[j].asJsonObject
                        if (CommonUtils.parseToEnum(Currency::class.java, pricingVariant, "Currency", null) == userSearchCurrency) {
                            return pricingVariant["TotalFullAmountCeiled"].asInt
                        }
                    }
                }
            }
            for (i in 0 until processingVariantsJsonArray.size()) {
                val pricingVariant = processingVariantsJsonArray[i].asJsonObject
                if (ProcessingCategory.getFromString(pricingVariant["Name"].asString) == ProcessingCategory.Card) {
                    val pricingVariantJsonArray = pricingVariant.getAsJsonArray("PricingVariants")
                    for (j in 0 until pricingVariantJsonArray.size()) {
                        val pricingVariant = pricingVariantJsonArray[j].asJsonObject
                        if (CommonUtils.parseToEnum(Currency::class.java, pricingVariant, "Currency", null) == userSearchCurrency) {
                            return pricingVariant["TotalFullAmountCeiled"].asInt
                        }
                    }
                }
            }
        }
        // This pass serves physic sessions, and other sessions only when nothing above matched.
        // Within each Card variant, a "Sirena"-tagged price in the search currency beats the other
        // prices in that currency. Example with search currency C and Card prices [tag X, C, 1000]
        // then [tag Sirena, C, 950]: a physic session gets 950, while a non-physic one already got
        // 1000 from the Card pass above.
        for (i in 0 until processingVariantsJsonArray.size()) {
            val pricingVariant = processingVariantsJsonArray[i].asJsonObject
            if (ProcessingCategory.getFromString(pricingVariant["Name"].asString) == ProcessingCategory.Card) {
                val pricingVariantJsonArray = pricingVariant.getAsJsonArray("PricingVariants")
                for (i in 0 until pricingVariantJsonArray.size()) {
                    val pricingVariant = pricingVariantJsonArray[i].asJsonObject
                    // PaySystemTag is read from each pricing variant visited until a match is
                    // found, so a variant without it throws here before the currency-only loop
                    // runs.
                    val paySystemTag = pricingVariant["PaySystemTag"].asString
                    val currency = CommonUtils.parseToEnum(Currency::class.java, pricingVariant, "Currency", null)
                    if (paySystemTag == "Sirena" && currency == userSearchCurrency) {
                        return pricingVariant["TotalFullAmountCeiled"].asInt
                    }
                }
                for (i in 0 until pricingVariantJsonArray.size()) {
                    val pricingVariant = pricingVariantJsonArray[i].asJsonObject
                    if (CommonUtils.parseToEnum(Currency::class.java, pricingVariant, "Currency", null) == userSearchCurrency) {
                        return pricingVariant["TotalFullAmountCeiled"].asInt
                    }
                }
            }
        }
        return 0
    }

    /**
     * Only ArrivalCode is required. DepartureCode and the two terminals become null when absent or
     * not readable as strings, and the stack trace is printed.
     */
    private fun getDirectionPointsArray(pointsArray: com.google.gson.JsonArray): List<FlightInfo.DirectionPoint> {
        val directionPoints = arrayListOf<FlightInfo.DirectionPoint>()

        pointsArray.map { it.asJsonObject }.forEach { pointObject ->

            val arrivalCode = pointObject["ArrivalCode"].asString

            val departureCode = try {
                pointObject["DepartureCode"].asString
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            val departureTerminal = try {
                pointObject["DepartureTerminal"].asString
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            val arrivalTerminal = try {
                pointObject["ArrivalTerminal"].asString
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            directionPoints.add(FlightInfo.DirectionPoint(arrivalCode, departureCode, departureTerminal, arrivalTerminal))
        }
        return directionPoints
    }

    /**
     * All legs share the given date. Baggage.ADT is required on every leg, even one that is later
     * skipped.
     */
    private fun getLegsArray(legsArray: com.google.gson.JsonArray, arrivalPointCodes: List<String>, airports: List<FlightInfo.Airport>, date : Date): List<Fare.Direction.Legs> {
        val legs = arrayListOf<Fare.Direction.Legs>()
        for ((i, legObject) in legsArray.map { it.asJsonObject }.withIndex()) {
            val nextAirportIndex = i + 1
                val baggage = legObject["Baggage"].asJsonObject.let {
                    it["ADT"].asJsonObject.let {
                        val baggageWeightArray = arrayListOf<Int>()
                        // map runs before addAll, so a non-integer entry leaves the weight list
                        // empty rather than partly filled.
                        if (it.has("WeightArr")) {
                            try {
                                it.arrayOrNull("WeightArr")?.let { baggageWeightArray.addAll(it.map { it.asInt }) }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Missing baggage fields default to type "N", weight 0.0 and quantity 0;
                        // the unit stays null.
                        Fare.Direction.Legs.Baggage(it.stringValueOrNull("QuantityAndWeightType") ?: "N",
                                it.intValueOrNull("Weight")?.toDouble() ?: 0.0,
                                it.stringValueOrNull("WeightMeasureUnit"),
                                baggageWeightArray,
                                it.intValueOrNull("Quantity") ?: 0
                        )
                    }
                }

                val additionalInformations = arrayListOf<String>()
                // Unlike the direction-level list, leg-level information keeps duplicates.
                val infoArray = legObject.arrayOrNull("AdditionalInformations")?.map { it.asString }
                infoArray?.forEach { additionalInformations.add(it) }

                val fareFamily = legObject.objectOrNull("FareFamily")?.let {
                    Fare.Direction.Legs.FareFamily(it.stringValueOrNull("Name"), it.stringValueOrNull("Description"))
                }


                // A leg is kept only when point codes i and i+1 exist and both are found in
                // airports; otherwise it is dropped silently. Example: codes [LED, SVO, AER] with
                // three legs give LED→SVO and SVO→AER, and the third leg is dropped.
                if (arrivalPointCodes.size > nextAirportIndex) {
                    airports.firstOrNull { airport -> airport.code == arrivalPointCodes.get(i) }?.let { departureAirport ->
                        airports.firstOrNull {
                            airport -> airport.code == arrivalPointCodes.get(nextAirportIndex)
                        }?.let { arrivalAirport ->
                            legs += Fare.Direction.Legs(Fare.Direction.Route(date, departureAirport, arrivalAirport), baggage, fareFamily)
                        }
                    }
                }
            }
        return legs
    }



}
