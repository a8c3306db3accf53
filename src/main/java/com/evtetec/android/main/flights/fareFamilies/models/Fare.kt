/*
 * Models a priced flight fare split into directions and legs, and turns each leg's baggage
 * allowance into bulleted, partly bold text that depends on the app language.
 * Baggage.getDescriptionTextResource picks one of four formatters by quantityAndWeightType. Those
 * formatters share the unit lookup, the weight formatting and the plural-ending helper, and the
 * language is read from Environment.getLanguage() on every call. Top-level extensions build
 * FareFamiliesRecycleShowModel rows either from matching CMS ConditionData or from the first leg's
 * API fare family, and build a colored date-and-route header for a Route.
 */
package com.evtetec.android.main.flights.fareFamilies.models

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.evtetec.android.R
import com.evtetec.android.common.utils.AwadLanguage
import com.evtetec.android.common.utils.Environment
import com.evtetec.android.kotlinGlobalClasses.boldSpan
import java.util.Date
import androidx.core.content.ContextCompat
import com.evtetec.android.kotlinGlobalClasses.colorSpan
import com.evtetec.android.kotlinGlobalClasses.getMonthDay
import com.evtetec.android.kotlinGlobalClasses.getMonthName

class Fare(
    val fareId: Int,
    val fareLongId: String,
    val price: Int,
    val directions: List<Direction>,
    val multiTicket:Boolean,
) {
    class Direction(
        val route: Route,
        val legs: List<Legs>,
        val originalId: String,
        val fareFamilyCodes: List<String>,
        val variants: ArrayList<String>,
    ) {
        data class Route(
            val departureDate: Date,
            val departureAirport: FlightInfo.Airport,
            val arrivalAirport: FlightInfo.Airport,
        )

        class Legs(
            val route: Route,
            val baggage: Baggage,
            val fareFamily: FareFamily?
        ) {
            class Baggage(

                val quantityAndWeightType: String,
                val weight: Double,
                val weightMeasureUnit: String?,
                val weightArr: List<Int>,
                val quantity: Int,
            ) {

                private fun getWeightStringFormat(): String {
                    var weightString = String.format("%.1f", weight)
                    // String.format follows the default locale, so the separator may be a dot or a
                    // comma. Both are checked, so 23.0 becomes "23" while 23.5 stays "23.5".
                    if (weightString.takeLast(2) == ".0" || weightString.takeLast(2) == ",0") {
                        weightString = weightString.dropLast(2)
                    }

                    return weightString
                }

                fun getWeightMeasureUnitToShow(context: Context): String {
                    // Only "L" or "l" maps to the pound label. Any other unit, and a null unit,
                    // fall back to the kg label.
                    weightMeasureUnit?.let {
                        return when(it) {
                            "L", "l" -> {
                                context.getString(R.string.label_pound)
                            }
                            else -> {
                                context.getString(R.string.label_kg)
                            }
                        }
                    }

                    return context.getString(R.string.label_kg)
                }

                fun getDescriptionTextResource(context: Context): CharSequence {
                    // The type is matched exactly against "Q", "QW" and "W". Any other value,
                    // including an empty one, gives the "none" text.
                    return when(quantityAndWeightType) {
                        DESCRIPTION_TYPE_Q -> getQuantityFormattedStringByLanguage(context, quantity, weightArr, getWeightMeasureUnitToShow(context))
                        DESCRIPTION_TYPE_QW -> getQuantityAndWeightFormattedStringByLanguage(context, quantity, getWeightStringFormat(), getWeightMeasureUnitToShow(context))
                        DESCRIPTION_TYPE_W -> getWeightFormattedStringByLanguage(context, getWeightStringFormat(), getWeightMeasureUnitToShow(context))
                        else -> getNoneFormattedStringByLanguage(context)
                    }
                }

                @Suppress("KotlinConstantConditions")
                private fun getQuantityFormattedStringByLanguage(context: Context, quantity: Int, weightArr: List<Int>, weightMeasureUnit: String): SpannableString {

                    // Only ru and en pass the plural ending as a second format argument. Any other
                    // language formats the template with the quantity alone.
                    val languagePosition = when (Environment.getLanguage()) {
                        AwadLanguage.ru -> 1
                        AwadLanguage.en -> 2
                        else -> -1
                    }

                    var text: String = when (languagePosition) {
                        1, 2 -> context.getString(R.string.text_baggage_info_q).format(quantity, getPlaceWordEndingPluralText(quantity))
                        else -> context.getString(R.string.text_baggage_info_q).format(quantity)
                    }

                    text = "• $text"

                    // A null or empty list skips the weight suffix. For example, weights [23, 10]
                    // with unit kg append " - 23 kg, 10 kg", because the comma goes only between
                    // items.
                    val arr = if (weightArr.isNullOrEmpty()) null else weightArr
                    arr?.let {

                        text = "$text - "

                        arr.forEachIndexed { index, i ->
                            text = "$text$i $weightMeasureUnit"
                            if (index != (arr.size - 1)) {
                                text = "$text, "
                            }
                        }
                    }
                    // Bold runs from the first occurrence of the quantity's digits to the end of
                    // the text, so the count and every listed weight are bold.
                    return text.boldSpan(text.indexOf(quantity.toString()), text.length)
                }

                @Suppress("KotlinConstantConditions")
                private fun getQuantityAndWeightFormattedStringByLanguage(context: Context, quantity: Int, weight: String, weightMeasureUnit: String): SpannableString {
                    val languagePosition = when (Environment.getLanguage()) {
                        AwadLanguage.ru -> 1
                        AwadLanguage.en -> 2
                        else -> -1
                    }
                    // All three branches pass the same four arguments, so language only changes
                    // the output through getPlaceWordEndingPluralText.
                    val text: String = when (languagePosition) {
                        1 -> context.getString(R.string.text_baggage_info_qw).format(quantity,getPlaceWordEndingPluralText(quantity), weight, weightMeasureUnit)
                        2 -> context.getString(R.string.text_baggage_info_qw).format(quantity, getPlaceWordEndingPluralText(quantity), weight, weightMeasureUnit)
                        else -> context.getString(R.string.text_baggage_info_qw).format(quantity, getPlaceWordEndingPluralText(quantity), weight, weightMeasureUnit)
                    }
                    // Same bolding rule as the quantity-only text: everything from the first
                    // occurrence of the quantity digits to the end is bold.
                    return "• $text".boldSpan("• $text".indexOf(quantity.toString()), "• $text".length)
                }

                private fun getNoneFormattedStringByLanguage(context: Context): SpannableStringBuilder {
                    var text = context.getString(R.string.text_baggage_info_n)
                    text = "• $text"
                    return SpannableStringBuilder(text)
                }

                private fun getWeightFormattedStringByLanguage(context: Context, weight: String, weightMeasureUnit: String): SpannableString {
                    var text = context.getString(R.string.text_baggage_info_w).format(weight, weightMeasureUnit)
                    text = "• $text"
                    // Bold starts at the first occurrence of the formatted weight, for example
                    // "23" after the trailing ".0" is dropped.
                    return text.boldSpan(text.indexOf(weight),text.length)
                }

                // Word ending for the baggage place count, by quantity and app language
                private fun getPlaceWordEndingPluralText(quantity: Int): String {
                    // Only the listed quantities get the singular or few endings. For ru, 1 gives
                    // "о", 3 gives "а", and 5 or 51 give "". For en, only exactly 1 gives "", and
                    // 21 gives "s". Any other language always gets "".
                    return when (quantity) {
                        1, 21, 31, 41 -> {
                            when (Environment.getLanguage()) {
                                AwadLanguage.ru -> "о"
                                AwadLanguage.en -> {
                                    when (quantity) {
                                        1 -> ""
                                        else -> "s"
                                    }
                                }
                                else -> ""
                            }
                        }
                        2, 3, 4, 22, 23, 24, 32, 33, 34 -> {
                            when (Environment.getLanguage()) {
                                AwadLanguage.ru -> "а"
                                AwadLanguage.en -> "s"
                                else -> ""
                            }
                        }
                        else -> {
                            when (Environment.getLanguage()) {
                                AwadLanguage.ru -> ""
                                AwadLanguage.en -> "s"
                                else -> ""
                            }
                        }
                    }
                }

                companion object {
                    /**
                     * These are the codes compared against quantityAndWeightType in
                     * getDescriptionTextResource.
                     */
                    const val DESCRIPTION_TYPE_Q: String = "Q"
                    const val DESCRIPTION_TYPE_QW: String = "QW"
                    const val DESCRIPTION_TYPE_W: String = "W"
                }
            }
            class FareFamily(
                val name: String?,
                val description: String?
            )

        }
    }
}

/**
 * An empty list gives false. Otherwise only the first fare's multiTicket flag is read.
 */
fun List<Fare>.faresMultiTicket() = if (isEmpty()) false else this[0].multiTicket

/**
 * True for a single direction, or when at least two directions have different originalId values.
 * Two directions sharing one originalId give false.
 */
fun Fare.fareFamilyAllowed() =
    this.directions.size == 1 || this.directions.distinctBy { it.originalId }.size > 1

/**
 * A CMS-based row takes its name, short text and full text from ConditionData, and passes true in
 * the flag position, unlike the API row.
 */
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
 * An API-based row uses the first leg's fare family description. When that is null, it uses the
 * base label plus fareIndex + 1, so index 0 gives "<label> 1". The text fields are null and the
 * flag is false. legs[0] requires a non-empty legs list.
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
 * Returns the first CMS entry whose code appears in fareFamilyCodes, or null when cmsData is null
 * or nothing matches.
 */
fun Fare.Direction.getConditionDataByMatchingCode(cmsData: List<ConditionData>?) = cmsData
    ?.firstOrNull { fareFamilyCodes.contains(it.code) }

fun Fare.Direction.Route.getShowFragmentHeaderSpannable(context: Context, paintColor: Int): SpannableString {
    val monthDay = departureDate.getMonthDay()
    val monthName = departureDate.getMonthName()
    val departureAirportCity = departureAirport.city
    val string = "$monthDay $monthName, $departureAirportCity ➝ ${arrivalAirport.city}"
    val color = ContextCompat.getColor(context, paintColor)
    // The color span starts at the departure city and ends at lastIndex + 1, which is the string
    // length, so both cities and the arrow are colored while the date is not.
    return string.colorSpan(color, string.indexOf(departureAirportCity), string.lastIndex + 1)
}
