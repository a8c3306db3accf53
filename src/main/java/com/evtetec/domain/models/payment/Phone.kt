/*
 * Holds a phone as nullable country code, numeric code and number strings.
 */
package com.evtetec.domain.models.payment

data class Phone(
    val countryCode: String?,
    val numericCode: String?,
    val number: String?,
)
