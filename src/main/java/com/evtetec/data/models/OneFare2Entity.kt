/*
 * Holds one fare response as immutable values: an optional error string, request data, processing
 * variants, airlines, references and identifiers, with nested entity types for the structured
 * parts.
 */
package com.evtetec.data.models

/**
 * Every property is nullable. The Any? fields hold untyped content that callers must cast.
 */
data class OneFare2Entity(
    val error: String?,
    val basePaymentMethod: String?,
    val language: String?,
    val currentTime: String?,
    val request: RequestEntity?,
    val additionalInformations: List<String>?,
    val processingVariants: List<ProcessingVariantEntity>?,
    val airlines: List<AirlineEntity>?,
    val references: ReferencesEntity?,
    val requestId: String?,
    val fareId: String?,
    val segmentIdList: List<String>?,
    val crossSale: Any?,
    val futureCrossSale: Any?,
    val priceWithCommission: Boolean?,
    val fareRules: Any?,
    val validationParams: List<String>?,
    val additionalFields: Any?,
    val atcInfo: Any?,
)
