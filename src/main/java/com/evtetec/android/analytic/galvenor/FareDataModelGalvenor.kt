/*
 * Data class carrying one fare's values: id, price, type and class strings, hub, multiticket and
 * upsell flags, an Int-to-Int bonusByLevel map, two airline lists and Direction entries.
 */
package com.evtetec.android.analytic.galvenor

import com.evtetec.android.main.flights.beans.CodeNameData

/**
 * Equality, hashCode and copy cover all twelve constructor fields.
 */
data class FareDataModelGalvenor(
    val id: Int,
    val price: Int,
    val type: String,
    val isHub: Boolean,
    val isMultiticket: Boolean,
    val travelClass: String,
    val bonusByLevel: Map<Int, Int>,
    val airCompanyList: List<CodeNameData>,
    val airCompaniesInFlights: List<CodeNameData>,
    val directions: List<Direction>,
    val isUpsellSupported: Boolean,
    val searchDirectionIndex: Int
)
