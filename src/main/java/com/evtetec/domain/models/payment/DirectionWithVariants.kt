/*
 * Holds optional lists of points and variants, plus a platingCarrier value typed as Any.
 */
package com.evtetec.domain.models.payment

data class DirectionWithVariants(
    val points: List<Point>?,
    val variants: List<Variant>?,
    val platingCarrier: Any?
)
