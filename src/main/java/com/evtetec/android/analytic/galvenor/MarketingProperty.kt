/*
 * Data class pairing a Key string with a list of MarketingSystems strings.
 */
package com.evtetec.android.analytic.galvenor

data class MarketingProperty(
    val Key: String,
    val MarketingSystems: List<String>,
)
