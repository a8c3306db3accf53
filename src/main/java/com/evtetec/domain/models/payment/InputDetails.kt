/*
 * Groups a passenger list, three integer counts, five agreement flags, contact, currency, language
 * and payment settings, plus variant, fare and request identifiers and a segment list.
 */
package com.evtetec.domain.models.payment

/**
 * All twenty-three fields are non-null with no defaults, so every value must be supplied at
 * construction.
 */
data class InputDetails(
    val passengers: List<Passenger>,
    val adtCount: Int,
    val agreement: Boolean,
    val agreementCard: Boolean,
    val agreementClearance: Boolean,
    val agreementInternetBank: Boolean,
    val cnnCount: Int,
    val confirmationPhoneCountry: String,
    val confirmationPhoneNumber: String,
    val currency: String,
    val infCount: Int,
    val language: String,
    val osmpAgreement: Boolean,
    val partnerUserId: String,
    val paymentType: String,
    val phoneCountry: String,
    val phoneNumber: String,
    val process: String,
    val username: String,

    val variantId: String,
    val fareId: String,
    val requestId: String,
    val segments: List<String>,
)
