/*
 * Holds a fare family's name and description, and either may be null.
 */
package com.evtetec.data.models

data class FareFamilyEntity(
    val name: String?,
    val description: String?
)
