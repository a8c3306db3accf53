/*
 * Holds nullable baggage and lowcost flags and a list of per-direction filters.
 */
package com.evtetec.domain.models.payment

data class FilterData(
    val baggage: Boolean?,
    val lowcost: Boolean?,
    val directions: List<FilterDirection>?
)
