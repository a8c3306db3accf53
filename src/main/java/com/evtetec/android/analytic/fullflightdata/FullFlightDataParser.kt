/*
 * Parses a JSON array string with Gson into one of the FullFlightData model types and returns only
 * its first element. Each of the five functions builds its own Gson, gets the generic List type
 * from an anonymous TypeToken subclass, parses the whole array, then calls first(). No state is
 * kept between calls, so they can be called in any order.
 */
package com.evtetec.android.analytic.fullflightdata

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object FullFlightDataParser {
    fun parseOrder(jsonString: String): FullFlightData.Order {
        val gson = Gson()
        // The anonymous subclass keeps the List element type, which erasure would otherwise drop,
        // so Gson builds Order objects rather than generic maps.
        val orderListType = object : TypeToken<List<FullFlightData.Order>>() {}.type
        val orders: List<FullFlightData.Order> = gson.fromJson(jsonString, orderListType)
        // An empty array "[]" makes first() throw NoSuchElementException; for "[a, b]" both are
        // parsed and b is dropped.
        return orders.first()
    }

    fun parseCard(jsonString: String): FullFlightData.Cart {
        val gson = Gson()
        val cartListType = object : TypeToken<List<FullFlightData.Cart>>() {}.type
        val carts: List<FullFlightData.Cart> = gson.fromJson(jsonString, cartListType)
        return carts.first()
    }

    fun parseServiceInfo(jsonString: String): FullFlightData.ServiceInfo {
        val gson = Gson()
        val serviceInfoListType = object : TypeToken<List<FullFlightData.ServiceInfo>>() {}.type
        val serviceInfos: List<FullFlightData.ServiceInfo> = gson.fromJson(jsonString, serviceInfoListType)
        return serviceInfos.first()
    }

    fun parseArrivalPoint(jsonString: String): FullFlightData.ArrivalPoint {
        val gson = Gson()
        val arrivalPointListType = object : TypeToken<List<FullFlightData.ArrivalPoint>>() {}.type
        val arrivalPoints: List<FullFlightData.ArrivalPoint> = gson.fromJson(jsonString, arrivalPointListType)
        return arrivalPoints.first()
    }

    fun parseDeparturePoint(jsonString: String): FullFlightData.DeparturePoint {
        val gson = Gson()
        val departurePointListType = object : TypeToken<List<FullFlightData.DeparturePoint>>() {}.type
        val departurePoints: List<FullFlightData.DeparturePoint> = gson.fromJson(jsonString, departurePointListType)
        return departurePoints.first()
    }
}
