/*
 * Pairs the fare-family rows with their header spans for display.
 */
package com.evtetec.android.main.flights.fareFamilies.models

import android.text.SpannableString

data class FareFamiliesFilteredList(
    val showModel: List<FareFamiliesRecycleShowModel>,
    val headerSpannable: List<SpannableString>
)
