package com.evtetec.data.models

/**
 * The property name is part of this class's constructor, copy and toString.
 */
data class AirportFinderEntity(
    val countries: List<Country>
)
