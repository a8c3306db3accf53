/*
 * Holds one traveller's name, birth date, gender and passport details as plain strings, so no date
 * format is checked here.
 */
package com.evtetec.domain.models.payment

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
