/*
 * Holds a region's code, name, nameEn and city code, all nullable.
 */
package com.evtetec.domain.models.payment

data class Region(
    val code: String?,
    val name: String?,
    val nameEn: String?,
    val cityCode: String?
)
