/*
 * Describes a region by code, local and English names, and city code.
 */
package com.evtetec.data.models

data class RegionEntity(
   val code: String?,
   val name: String?,
   val nameEn: String?,
   val cityCode: String?
)
