/*
 * Holds a phone's country code, numeric code and number; any may be null.
 */
package com.evtetec.data.models

data class PhoneEntity(
    val countryCode: String?,
    val numericCode: String?,
    val number: String?
)
