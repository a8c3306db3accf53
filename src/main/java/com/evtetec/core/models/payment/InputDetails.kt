/*
 * Carries the inputs of a payment request: the passenger list, per-type passenger counts, consent
 * flags, phones and identifiers, with no checks between them.
 */
package com.evtetec.core.models.payment

/**
 * Nothing ties adtCount, cnnCount and infCount to the size of passengers, and segments stays
 * editable through its list even though the property is val.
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
    val segments: MutableList<String>
)
