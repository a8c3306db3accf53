/*
 * Converts best-fare domain data into display rows. It picks Russian or English city and country
 * names by the locale's language and formats the ruble price with that locale's digit grouping.
 */
package com.evtetec.presentation.viewModel.main

import com.evtetec.domain.models.Mapper
import com.evtetec.domain.models.main.BestFaresDomain
import java.text.NumberFormat
import java.util.Locale

class BestFaresUiMapper(
    private val locale: Locale = Locale("ru", "RU")
) : Mapper<BestFaresDomain, List<CalendarFareUi>> {

    private val numberFormat: NumberFormat = NumberFormat.getNumberInstance(locale)

    override fun mapFromEntity(model: BestFaresDomain): List<CalendarFareUi> {
        // A null fare list maps to an empty list. Any language other than ru, such as en or de,
        // gets the English names.
        return model.fares?.map { fare ->
            CalendarFareUi(
                arriveTime = fare.arriveTime,
                cityFrom = if (locale.language == "ru") fare.cityFromRu else fare.cityFromEn,
                cityTo = if (locale.language == "ru") fare.cityToRu else fare.cityToEn,
                countryFrom = if (locale.language == "ru") fare.countryFromRu else fare.countryFromEn,
                dateLeave = fare.dateLeave,
                departureTime = fare.departureTime,
                priceRUB = numberFormat.format(fare.priceRUB),
                route = fare.route
            )
        } ?: emptyList()
    }
}
