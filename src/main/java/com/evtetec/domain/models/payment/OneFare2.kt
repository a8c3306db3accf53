/*
 * Holds one fare's data in an immutable data class; every field is nullable, so any may be absent.
 */
package com.evtetec.domain.models.payment

/**
 * The Any? fields have no fixed type, so callers must check their runtime type before use.
 */
data class OneFare2(
    val error: String?,
    val basePaymentMethod: String?,
    val language: String?,
    val currentTime: String?,
    val request: Request?,
    val additionalInformations: List<String>?,
    val processingVariants: List<ProcessingVariant>?,
    val airlines: List<Airline>?,
    val references: References?,
    val requestId: String?,
    val fareId: String?,
    val segmentIdList: List<String>?,
    val crossSale: Any?,
    val futureCrossSale: Any?,
    val priceWithCommission: Boolean?,
    val fareRules: Any?,
    val validationParams: List<String>?,
    val additionalFields: Any?,
    val atcInfo: Any?
)
