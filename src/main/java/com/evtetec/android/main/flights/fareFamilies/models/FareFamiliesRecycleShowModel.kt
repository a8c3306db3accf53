/*
 * Immutable display values for one fare family; both texts default to null and the info-icon flag
 * to false.
 */
package com.evtetec.android.main.flights.fareFamilies.models

data class FareFamiliesRecycleShowModel(
    val price: Int,
    val name: String,
    val shortText: String? = null,
    val fullText: String? = null,
    val shouldShowInfoIcon: Boolean = false,
    val direction: Fare.Direction
)
