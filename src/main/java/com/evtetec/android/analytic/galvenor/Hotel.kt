/*
 * Data class holding a name, Offers, a main image string and stars.
 */
package com.evtetec.android.analytic.galvenor

data class Hotel(
    val Name: String,
    val Offers: Offers,
    val MainImage: String,
    val Stars: Int
)
