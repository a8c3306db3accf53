/*
 * Pairs point and variant lists; platingCarrier is Any?, so readers must check its type before
 * use.
 */
package com.evtetec.data.models

data class DirectionWithVariantsEntity(
    val points: List<PointEntity>?,
    val variants: List<VariantEntity>?,
    val platingCarrier: Any?
)
