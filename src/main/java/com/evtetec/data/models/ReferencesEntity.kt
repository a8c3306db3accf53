/*
 * Groups lookup lists for airports, planes, carriers, regions and travel policies.
 */
package com.evtetec.data.models

/**
 * Every list is nullable, and the policy lists hold untyped entries.
 */
data class ReferencesEntity(
    val airports: List<AirportReferenceEntity>?,
    val planes: List<PlaneEntity>?,
    val carriers: List<CarrierEntity>?,
    val regions: List<RegionEntity>?,
    val travelPolicies: List<Any>?,
    val travelPoliciesRules: List<Any>?
)
