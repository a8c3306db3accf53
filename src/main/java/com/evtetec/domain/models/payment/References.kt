/*
 * Collects nullable lists of airports, planes, carriers, regions and untyped travel-policy
 * entries.
 */
package com.evtetec.domain.models.payment

data class References(
    val airports: List<AirportReference?>?,
    val planes: List<Plane?>?,
    val carriers: List<Carrier?>?,
    val regions: List<Region?>?,
    val travelPolicies: List<Any?>?,
    val travelPoliciesRules: List<Any?>?
)
