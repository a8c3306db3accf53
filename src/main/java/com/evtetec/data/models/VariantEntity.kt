/*
 * Describes one flight variant: its legs, travel time, confirm state and which optional features
 * it supports.
 */
package com.evtetec.data.models

data class VariantEntity(
    val id: Int?,
    val travelTime: String?,
    val confirmState: Int?,
    val legs: List<LegEntity>?,
    val additionalInformations: List<String>?,
    val atcSupported: Boolean?,
    val upsellSupported: Boolean?,
    val ancillaryBaggageSupported: Boolean?,
    val debug: Any?,
    val originalId: String?
)
