/*
 * Carries a hotel order's guest list with optional offer, phone, email and preorder-group values;
 * conversation is the only field with a default.
 */
package com.evtetec.domain.models.payment

import com.evtetec.core.beans.payment.params.HotelsInputDetailAccommodationItemGuest

data class HotelOrderData(
    val guests: List<HotelsInputDetailAccommodationItemGuest>,
    val offerId: String?,
    val phoneCountry: String?,
    val phoneNumber: String?,
    val email: String?,
    val phoneCode: String?,
    val preorderGroupId: String?,
    val conversation: String = "",
)
