package com.evtetec.android.main.flights.fareFamilies.models

import android.content.Context
import android.text.SpannableString
import androidx.core.content.ContextCompat
import com.evtetec.android.R
import com.evtetec.android.kotlinGlobalClasses.colorSpan
import com.evtetec.android.kotlinGlobalClasses.getMonthDay
import com.evtetec.android.kotlinGlobalClasses.getMonthName

/**
 * An empty list counts as not multi-ticket; otherwise the first fare decides for the whole list.
 */
fun List<Fare>.faresMultiTicket() = if (isEmpty()) false else this[0].multiTicket

/**
 * Allowed for a single direction, or when directions do not all share one originalId.
 */
fun Fare.fareFamilyAllowed() =
    this.directions.size == 1 || this.directions.distinctBy { it.originalId }.size > 1

fun Fare.getShowModelByCms(cmsData: ConditionData, direction: Fare.Direction) =
    FareFamiliesRecycleShowModel(
        price,
        cmsData.name,
        cmsData.shortText,
        cmsData.fullText,
        true,
        direction
    )

/**
 * legs must be non-empty. Without a fare family description, the name is the base text plus a
 * 1-based index, e.g. fareIndex 0 gives "… 1".
 */
fun Fare.Direction.getShowModelByApi(
    fareIndex: Int,
    parent: Fare,
    context: Context
) = FareFamiliesRecycleShowModel(
    parent.price,
    legs[0].fareFamily?.description ?: StringBuilder(
        context.getText(R.string.fare_families_base_text)
    )
        .append(" ").append(fareIndex + 1).toString(), null, null, false, this
)

/**
 * Null when cmsData is null or no code matches; the first match wins.
 */
fun Fare.Direction.getConditionDataByMatchingCode(cmsData: List<ConditionData>?) = cmsData
    ?.firstOrNull { fareFamilyCodes.contains(it.code) }

fun Fare.Direction.Route.getShowFragmentHeaderSpannable(context: Context, paintColor: Int): SpannableString {
    val monthDay = departureDate.getMonthDay()
    val monthName = departureDate.getMonthName()
    val departureAirportCity = departureAirport.city
    val string = "$monthDay $monthName, $departureAirportCity ➝ ${arrivalAirport.city}"
    val color = ContextCompat.getColor(context, paintColor)
    // Colors from the departure city to the end of the string.
    return string.colorSpan(color, string.indexOf(departureAirportCity), string.lastIndex + 1)
}
