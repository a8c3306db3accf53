/*
 * Data class wrapping one platingCarrier value, typed Any? so possibly null.
 */
package com.evtetec.android.analytic.galvenor

data class Direction(
    val platingCarrier: Any?
)
