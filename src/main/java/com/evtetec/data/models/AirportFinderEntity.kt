package com.evtetec.data.models

/**
 * The capitalized property name is part of this class's constructor, copy and toString.
 */
data class AirportFinderEntity(
    val Countries: List<Country>
)
