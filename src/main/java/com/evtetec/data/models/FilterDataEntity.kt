/*
 * Holds filter settings: baggage and lowcost flags plus per-direction filters, all nullable.
 */
package com.evtetec.data.models

data class FilterDataEntity(
    val baggage: Boolean?,
    val lowcost: Boolean?,
    val directions: List<FilterDirectionEntity>?
)
