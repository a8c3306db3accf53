/*
 * Mutable holder for a hotel city and two date values kept as strings.
 */
package com.evtetec.android.analytic.galvenor

data class BaseHotelParams(
    var hotelCity: String,
    var checkInDate1: String,
    var checkOutDate1: String
)
