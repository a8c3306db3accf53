/*
 * Pairs a processing method's name, time limit and sort key with its nullable list of pricing
 * variants.
 */
package com.evtetec.data.models

data class ProcessingVariantEntity(
    val name: String?,
    val method: String?,
    val timeLimit: String?,
    val debug: String?,
    val sort: Int?,
    val pricingVariants: List<PricingVariantEntity>?
)
