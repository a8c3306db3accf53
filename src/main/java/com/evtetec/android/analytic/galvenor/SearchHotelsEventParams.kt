/*
 * Builds a hotel search results analytics event and sends it through the Galvenor SDK, using state
 * kept in a singleton. setDateForHotels stores check-in, check-out and city. getHotelList keeps
 * the hotels from a server response whose first marketing system is Galvenor. Both must run before
 * getHotelParamsForGalvenor, or the date and city fields read absent keys and the URLs contain the
 * text null. getHotelParamsForGalvenor merges base fields from the first passed hotel with
 * numbered per-hotel fields from the stored list, nests them as customerAction.customFields and
 * sends the result as a JSON string.
 */
package com.evtetec.android.analytic.galvenor

import android.content.Context

import cloud.galvenor.mobile_sdk.Galvenor

import com.evtetec.android.main.hotels.beans.HotelListWrapper
import com.evtetec.android.network.requests.params.HotelListParams
import com.google.gson.Gson
import com.google.gson.JsonObject

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object SearchHotelsEventParams {
    /**
     * Holds checkInDate1, checkOutDate1 and cityID, which persist between searches until
     * setDateForHotels overwrites them.
     */
    private val hotelBaseParams = mutableMapOf<String, String>()
    /**
     * Holds the filtered hotels from the last getHotelList call; this list, not the one passed to
     * getHotelParamsForGalvenor, feeds the numbered fields.
     */
    private val hotelListServer = mutableListOf<HotelListWrapper.Result.Item>()

    fun getHotelParamsForGalvenor(hotels: List<HotelListWrapper.Result.Item>, context: Context) {
        val gson = Gson()

        // Формируем дополнительные параметры для отелей
        val hotelAdditionalParams = mappingAdditionalParams(hotels)

        // Преобразуем hotelAdditionalParams в JSON
        val hotelAdditionalParamsJson = gson.toJson(hotelAdditionalParams)

        // Формируем базовые параметры для отелей
        val searchResultsUrl = buildSearchUrl()
        // The hotels list must not be empty, because index 0 supplies the city name and an empty
        // list throws here.
        val hotelBaseParamsJson = buildHotelBaseParamsJson(hotels[0], searchResultsUrl)

        // Объединяем base params и additional params в один JSON объект
        val allParamsJson = combineParams(hotelBaseParamsJson, hotelAdditionalParamsJson, gson)

        // Оборачиваем все поля в customFields
        val customerAction = JsonObject().apply {
            add("customFields", allParamsJson)
        }

        // Создаем сам JSON для отправки
        val completeJson = JsonObject().apply {
            add("customerAction", customerAction)
        }

        // Преобразуем в строку для отправки
        val jsonString = gson.toJson(completeJson)

        Galvenor.executeAsyncOperation(context, "Mobile.HotelsResults", jsonString)
    }

    fun setDateForHotels(params: HotelListParams) {
        if (params.fromDate != null && params.toDate != null) {
            hotelBaseParams["checkInDate1"] =
                params.fromDate.toString()
            hotelBaseParams["checkOutDate1"] =
                params.toDate.toString()
        } else {
            // Без дат поиска: заезд через две недели, выезд на следующий день
            val currentDate = Date()

            val calendar = Calendar.getInstance()
            calendar.time = currentDate
            // With no search dates, check-in is two weeks from today and check-out is one day
            // after that, both formatted dd-MM-yyyy; formattedCurrentDate holds the check-in date
            // and formattedMaxDate the check-out date.
            calendar.add(Calendar.WEEK_OF_YEAR, 2)
            val maxDate = calendar.time

            calendar.add(Calendar.DAY_OF_YEAR, 1)
            val minDate = calendar.time

            val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val formattedCurrentDate = format.format(maxDate)
            val formattedMaxDate = format.format(minDate)

            hotelBaseParams["checkInDate1"] = formattedCurrentDate
            hotelBaseParams["checkOutDate1"] = formattedMaxDate
        }
        // cityID is stored in both branches, so the search URL and the hotel URLs always carry the
        // latest city.
        hotelBaseParams["cityID"] = params.cityID
    }

    private fun getFromDate() : Map<String, String> {
        return hotelBaseParams
    }

    fun getHotelList(hotelListWrapper: HotelListWrapper) {
        hotelListServer.clear()
        // Only items whose first marketingProperties entry has Galvenor as its first
        // marketingSystems entry are kept; null items or empty lists yield null and are skipped,
        // and clearing first keeps only the latest response.
        hotelListWrapper.result.itemList.forEach { item ->
            val hotelSourceSystems = item?.marketingProperties?.getOrNull(0)?.marketingSystems?.getOrNull(0)
            if (hotelSourceSystems == "Galvenor") {
                hotelListServer.add(item)
            }
        }
    }

    private fun mappingAdditionalParams(hotels: List<HotelListWrapper.Result.Item>): Map<String, String> {
        val maxLimit = minOf(hotels.size, 6)
        return buildMap {
            // Each stored hotel adds six keys suffixed with its 1-based position, so two hotels
            // give hotelName1 to hotelURL1 and hotelName2 to hotelURL2; the distinct suffixes stop
            // putAll from overwriting.
            hotelListServer.forEachIndexed { index, hotelItem ->
                putAll(mapHotelParams(index + 1, hotelItem))
            }
        }
    }

    private fun mapHotelParams(index: Int, hotel: HotelListWrapper.Result.Item): Map<String, String> {
        val hotelId = hotel.id
        val dateFrom = getFromDate()["checkInDate1"]
        val dateTo = getFromDate()["checkOutDate1"]
        val cityID = getFromDate()["cityID"]

        // Offer URLs use the stored dates as they are, so the dashed dd-MM-yyyy form stays here.
        return mapOf(
            "hotelName$index" to hotel.name,
            "oneNightPrice$index" to hotel.hotelDailyPrice.toString(),
            "hotelTotalPrice$index" to hotel.hotelPriceWithDiscount,
            "hotelPictureURL$index" to hotel.mainImageNew,
            "stars$index" to hotel.stars.toString(),
            "hotelURL$index" to "https://hotels.example/hotels/offers/$hotelId/?fromDate=$dateFrom&toDate=$dateTo&cityId=$cityID"
        )
    }

    private fun buildSearchUrl(): String {
        val checkIn = getFromDate()["checkInDate1"]
        val checkOut = getFromDate()["checkOutDate1"]
        val cityId = getFromDate()["cityID"]
        return "https://hotels.example/hotels/search/?fromDate=$checkIn&toDate=$checkOut&cityId=$cityId"
    }

    private fun buildHotelBaseParamsJson(firstHotel: HotelListWrapper.Result.Item, searchUrl: String): JsonObject {
        return JsonObject().apply {
            addProperty("hotelCity", firstHotel.cityName.toString())
            // Dates in the event body swap dashes for dots, so dd-MM-yyyy becomes dd.MM.yyyy, and
            // a missing key becomes a JSON null.
            addProperty("checkInDate1", getFromDate()["checkInDate1"]?.replace("-", "."))
            addProperty("checkOutDate1", getFromDate()["checkOutDate1"]?.replace("-", "."))
            addProperty("searchResultsUrl", searchUrl)
        }
    }

    /**
     * Copies the base fields first, then the hotel fields parsed back from the JSON string, into
     * one new object; a later key with the same name would replace an earlier one.
     */
    private fun combineParams(
        hotelBaseParamsJson: JsonObject,
        hotelAdditionalParamsJson: String,
        gson: Gson
    ): JsonObject {
        val allParamsJson = JsonObject()

        // Добавляем базовые параметры
        hotelBaseParamsJson.entrySet().forEach { allParamsJson.add(it.key, it.value) }

        // Преобразуем строку hotelAdditionalParamsJson обратно в JsonObject
        val additionalParamsJsonObject = gson.fromJson(hotelAdditionalParamsJson, JsonObject::class.java)

        // Добавляем дополнительные параметры отелей
        additionalParamsJsonObject.entrySet().forEach { allParamsJson.add(it.key, it.value) }

        return allParamsJson
    }
}
