/*
 * Immutable traveler record holding name, birth date, gender and passport fields, all non-null,
 * with dates kept as plain strings.
 */
package com.evtetec.core.models.payment

data class Passenger(
    val birthDate: String,
    val firstName: String,
    val gender: String,
    val lastName: String,
    val middleName: String,
    val needExpiredDate: Boolean,
    val passportCountry: String,
    val passportExpDate: String,
    val passportNumber: String,
)
