/*
 * Holds a non-null list of Country values in one immutable object.
 */
package com.evtetec.domain.models.main

data class AirportFinderDomain(
    val countries: List<Country>
)
