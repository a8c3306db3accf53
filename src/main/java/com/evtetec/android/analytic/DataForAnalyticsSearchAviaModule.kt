/*
 * Builds analytics events for the flight search screen and hands each one to
 * SessionManager.sendAppMetricaAnalytics as a fixed event name plus a HashMap of parameters. Every
 * method starts the map with eventType "interaction" and screenName "MainAvia". Segment-specific
 * methods add a 1-based segment number, and the two search methods derive dates, directions,
 * passenger counts and class from a SearchAviaParams. The methods share no state and can be called
 * in any order, and each call builds a fresh map.
 */
package com.evtetec.android.analytic

import com.evtetec.android.common.utils.SessionManager
import com.evtetec.domain.models.searchAvia.SearchAviaParams
import com.evtetec.domain.models.searchAvia.SearchTravelClass
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

object DataForAnalyticsSearchAviaModule {
    fun sendFromClick(index: Int) {
        val params: HashMap<String, Any> = HashMap()
        params["eventType"] = "interaction"
        params["screenName"] = "MainAvia"
        // Callers pass a zero-based segment position and the event records it one-based, so index
        // 0 is reported as segment 1.
        params["segment"] = index + 1
        SessionManager.sendAppMetricaAnalytics(
            "Главная. Авиа. Клик на Откуда",
            params
        )
    }

    fun sendToClick(index: Int) {
        val params: HashMap<String, Any> = HashMap()
        params["eventType"] = "interaction"
        params["screenName"] = "MainAvia"
        params["segment"] = index + 1
        SessionManager.sendAppMetricaAnalytics(
            "Главная. Авиа. Клик на Куда",
            params
        )
    }

    fun sendDataClick(index: Int) {
        val params: HashMap<String, Any> = HashMap()
        params["eventType"] = "interaction"
        params["screenName"] = "MainAvia"
        params["segment"] = index + 1
        SessionManager.sendAppMetricaAnalytics(
            "Главная. Авиа. Клик на Дату",
            params
        )
    }

    fun sendDeleteClick(index: Int) {
        val params: HashMap<String, Any> = HashMap()
        params["eventType"] = "interaction"
        params["screenName"] = "MainAvia"
        params["segment"] = index + 1
        SessionManager.sendAppMetricaAnalytics(
            "Главная. Авиа. Клик на Удалить сегмент",
            params
        )
    }

    /**
     * selectedDate is compared with the device's current date in the system default zone, so the
     * same selection yields different values on different days.
     */
    fun sendCalendarDateSelected(index: Int, selectedDate: LocalDate) {
        val params: HashMap<String, Any> = HashMap()
        params["eventType"] = "interaction"
        params["screenName"] = "MainAvia"
        params["segment"] = index + 1
        val today = LocalDate.now()
        // Past dates are clamped to zero: if today is the 10th, a selection on the 7th gives -3,
        // which is reported as 0, while the 15th gives 5. toInt runs after clamping, so the value
        // is never negative.
        params["days_before"] = ChronoUnit.DAYS.between(today, selectedDate).coerceAtLeast(0).toInt()
        SessionManager.sendAppMetricaAnalytics(
            "Главная. Авиа. Выбор даты в календаре",
            params
        )
    }

    /**
     * cityCode is stored as given under "city". The list and search variants differ only in event
     * name.
     */
    fun sendCitySelectedFromList(index: Int, cityCode: String) {
        val params: HashMap<String, Any> = HashMap()
        params["eventType"] = "interaction"
        params["screenName"] = "MainAvia"
        params["segment"] = index + 1
        params["city"] = cityCode
        SessionManager.sendAppMetricaAnalytics(
            "Главная. Авиа. Выбор города из списка",
            params
        )
    }

    fun sendCitySelectedFromSearch(index: Int, cityCode: String) {
        val params: HashMap<String, Any> = HashMap()
        params["eventType"] = "interaction"
        params["screenName"] = "MainAvia"
        params["segment"] = index + 1
        params["city"] = cityCode
        SessionManager.sendAppMetricaAnalytics(
            "Главная. Авиа. Выбор города из поиска",
            params
        )
    }

    /**
     * Sends only the two base parameters. sendAddRouteClick, sendOnPassengersClick,
     * sendOneWayRouteClick, sendOneWayRouteCalendarClick and sendTelegramClick follow the same
     * shape with other event names.
     */
    fun sendComplexRouteClick() {
        val params: HashMap<String, Any> = HashMap()
        params["eventType"] = "interaction"
        params["screenName"] = "MainAvia"
        SessionManager.sendAppMetricaAnalytics(
            "Главная. Авиа. Клик на Сложный маршрут",
            params
        )
    }

    fun sendAddRouteClick() {
        val params: HashMap<String, Any> = HashMap()
        params["eventType"] = "interaction"
        params["screenName"] = "MainAvia"
        SessionManager.sendAppMetricaAnalytics(
            "Главная. Авиа. Клик на Добавить перелет",
            params
        )
    }

    fun sendOnPassengersClick() {
        val params: HashMap<String, Any> = HashMap()
        params["eventType"] = "interaction"
        params["screenName"] = "MainAvia"
        SessionManager.sendAppMetricaAnalytics(
            "Главная. Авиа. Клик на Пассажиры и класс",
            params
        )
    }

    fun sendOneWayRouteClick() {
        val params: HashMap<String, Any> = HashMap()
        params["eventType"] = "interaction"
        params["screenName"] = "MainAvia"
        SessionManager.sendAppMetricaAnalytics(
            "Главная. Авиа. Клик на Простой маршрут",
            params
        )
    }

    fun sendOneWayRouteCalendarClick() {
        val params: HashMap<String, Any> = HashMap()
        params["eventType"] = "interaction"
        params["screenName"] = "MainAvia"
        SessionManager.sendAppMetricaAnalytics(
            "Главная. Авиа. Клик на Только в одну сторону",
            params
        )
    }

    /**
     * Describes a search picked from history using only the first segment, so it reports oneway or
     * roundtrip but never complex, unlike sendFindClick.
     */
    fun sendSearchHistoryClick(params: SearchAviaParams) {
        val eventParams: HashMap<String, Any> = HashMap()
        // With no segments nothing is sent at all, because the method returns before building any
        // parameters.
        val segment = params.segments.firstOrNull() ?: return
        val zone = ZoneId.systemDefault()
        // segment.date is read as epoch seconds and converted to a calendar date in the device
        // zone. Today is taken in the same zone, so days_before counts whole calendar days between
        // them.
        val departureDate = Instant.ofEpochSecond(segment.date).atZone(zone).toLocalDate()
        val today = LocalDate.now(zone)
        eventParams["days_before"] = ChronoUnit.DAYS.between(today, departureDate).coerceAtLeast(0).toInt()
        val roundWay = segment.isRoundTrip()
        // Airport codes are concatenated without a separator: departure AAA and arrival BBB give
        // AAABBB.
        var flightDirection = segment.departureAirport.code + segment.arrivalAirport.code
        eventParams["flight_direction1"] = flightDirection
        eventParams["departure_date1"] = departureDate.format(DateTimeFormatter.ISO_LOCAL_DATE)
        // For a round trip the reverse leg is added. flight_direction becomes AAABBB;BBBAAA,
        // flight_direction2 is BBBAAA, and departure_date2 comes from returnDate, with 0 used when
        // it is null.
        if (roundWay) {
            val returnDate = Instant.ofEpochSecond(segment.returnDate ?: 0L).atZone(zone).toLocalDate()
            val flightDirection2 = segment.arrivalAirport.code + segment.departureAirport.code
            flightDirection += ";$flightDirection2"
            eventParams["flight_direction2"] = flightDirection2
            eventParams["departure_date2"] = returnDate
        }
        // Set after the round-trip branch so the combined value includes the return leg when there
        // is one.
        eventParams["flight_direction"] = flightDirection
        eventParams["flight_type"] = if (roundWay) "roundtrip" else "oneway"
        val adult = params.adultCount
        val child = params.childCount
        val infant = params.infantCount
        // Counts are joined as adult/child/infant, so 2 adults, 1 child and 0 infants give
        // "2/1/0", and total_travelers_quantity is then 3.
        val travelersQuantity = "$adult/$child/$infant"
        eventParams["travelers_quantity"] = travelersQuantity
        eventParams["total_travelers_quantity"] = adult + child + infant
        val travelClass = params.travelClass
        var travelClassString: String
        // The when has no else and compiles only while it covers every SearchTravelClass value, so
        // a new class value needs a branch here and in sendFindClick.
        travelClassString = when (travelClass) {
            SearchTravelClass.ECONOMY -> "economy"
            SearchTravelClass.BUSINESS -> "business"
        }
        eventParams["service_class"] = travelClassString
        eventParams["eventType"] = "interaction"
        eventParams["screenName"] = "MainAvia"
        SessionManager.sendAppMetricaAnalytics(
            "Главная. Авиа. Клик на Вы искали",
            eventParams
        )
    }

    /**
     * Reports a search launched from the form. Unlike the history variant it handles multi-segment
     * routes, and days_before always comes from the first segment.
     */
    fun sendFindClick(params: SearchAviaParams) {
        val eventParams: HashMap<String, Any> = HashMap()
        val segment = params.segments.firstOrNull() ?: return
        val zone = ZoneId.systemDefault()
        val departureDate = Instant.ofEpochSecond(segment.date).atZone(zone).toLocalDate()
        val today = LocalDate.now(zone)
        eventParams["days_before"] = ChronoUnit.DAYS.between(today, departureDate).coerceAtLeast(0).toInt()
        // More than one segment means a complex route. Each segment i gets flight_direction(i+1)
        // and departure_date(i+1), and for three legs the combined flight_direction reads
        // AAABBB;BBBCCC;CCCDDD. The round-trip flag is not consulted on this path.
        if (params.segments.size > 1) {
            eventParams["flight_type"] = "complex"
            var flightDirection = ""
            for (i in params.segments.indices) {
                // Each segment's date is converted in the same zone and written in the same ISO
                // yyyy-MM-dd format as the first-segment date.
                val depDate = Instant.ofEpochSecond(params.segments[i].date).atZone(zone)
                    .toLocalDate()
                val string =
                    params.segments[i].departureAirport.code + params.segments[i].arrivalAirport.code
                eventParams["flight_direction" + (i + 1)] = string
                eventParams["departure_date" + (i + 1)] = depDate.format(DateTimeFormatter.ISO_LOCAL_DATE)
                // Directions are joined with ";" without a leading separator
                flightDirection += if (i == 0) string else ";$string"
            }
            eventParams["flight_direction"] = flightDirection
        } else {
            // A single segment follows the same oneway/roundtrip logic as sendSearchHistoryClick,
            // so keep the two in step when changing keys or formats.
            val roundWay = segment.isRoundTrip()
            var flightDirection = segment.departureAirport.code + segment.arrivalAirport.code
            eventParams["flight_direction1"] = flightDirection
            eventParams["departure_date1"] = departureDate.format(DateTimeFormatter.ISO_LOCAL_DATE)
            if (roundWay) {
                val returnDate = Instant.ofEpochSecond(segment.returnDate ?: 0L).atZone(zone).toLocalDate()
                val flightDirection2 = segment.arrivalAirport.code + segment.departureAirport.code
                flightDirection += ";$flightDirection2"
                eventParams["flight_direction2"] = flightDirection2
                eventParams["departure_date2"] = returnDate
            }
            eventParams["flight_direction"] = flightDirection
            eventParams["flight_type"] = if (roundWay) "roundtrip" else "oneway"
        }
        val adult = params.adultCount
        val child = params.childCount
        val infant = params.infantCount
        val passengersCount = "$adult/$child/$infant"
        eventParams["travelers_quantity"] = passengersCount
        eventParams["total_travelers_quantity"] = adult + child + infant
        val travelClass = params.travelClass
        var travelClassString: String
        // Statement form of the same mapping; travelClassString is definitely assigned only
        // because both branches assign it.
        when (travelClass) {
            SearchTravelClass.ECONOMY -> travelClassString = "economy"
            SearchTravelClass.BUSINESS -> travelClassString = "business"
        }
        eventParams["service_class"] = travelClassString
        eventParams["eventType"] = "interaction"
        eventParams["screenName"] = "MainAvia"
        SessionManager.sendAppMetricaAnalytics(
            "Главная. Авиа. Клик на Найти",
            eventParams
        )
    }

    fun sendTelegramClick() {
        val params: HashMap<String, Any> = HashMap()
        params["eventType"] = "interaction"
        params["screenName"] = "MainAvia"
        SessionManager.sendAppMetricaAnalytics(
            "Главная. Авиа. Клик на Телеграмм",
            params
        )
    }

    /**
     * geo_status depends only on hasPermission: false sends the first string and true sends
     * notDetermined.
     */
    fun sendGeolocationClick(hasPermission: Boolean) {
        val params: HashMap<String, Any> = HashMap()
        params["eventType"] = "interaction"
        params["screenName"] = "MainAvia"
        params["geo_status"] =
            if (!hasPermission) "denied " else "notDetermined"
        SessionManager.sendAppMetricaAnalytics(
            "Главная. Авиа. Клик на Геолокация",
            params
        )
    }

    /**
     * Same parameters as sendGeolocationClick; only the event name differs.
     */
    fun sendGeolocationCloseClick(hasPermission: Boolean) {
        val params: HashMap<String, Any> = HashMap()
        params["eventType"] = "interaction"
        params["screenName"] = "MainAvia"
        params["geo_status"] =
            if (!hasPermission) "denied " else "notDetermined"
        SessionManager.sendAppMetricaAnalytics(
            "Главная. Авиа. Закрыть геолокацию",
            params
        )
    }
}
