/*
 * Wraps one nullable BaggageDetailsEntity under adt; the wrapper may be empty.
 */
package com.evtetec.data.models

data class BaggageEntity(
    val adt: BaggageDetailsEntity?,
)
