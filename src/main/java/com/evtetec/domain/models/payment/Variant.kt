/*
 * Describes one variant's legs, notes and support flags; debug is typed Any?, so this class's
 * equality depends on that object's own equals.
 */
package com.evtetec.domain.models.payment

data class Variant(
    val id: Int?,
    val travelTime: String?,
    val confirmState: Int?,
    val legs: List<Leg>?,
    val additionalInformations: List<String>?,
    val atcSupported: Boolean?,
    val upsellSupported: Boolean?,
    val ancillaryBaggageSupported: Boolean?,
    val debug: Any?,
    val originalId: String?
)
