/*
 * Groups the values for creating a cart (currency, language, device data, order lines and payment
 * settings) as read-only properties with no logic.
 */
package com.evtetec.core.models.payment

data class CreateCartV2Params(
    val currency: String,
    val deviceDetails: DeviceDetails,
    val deviceInfo: DeviceInfo,
    val isPreReservation: Boolean,
    val language: String,
    val orderDetails: List<OrderDetails>,
    val paySystemTag: String,
    val paymentType: Int,
    val touchPoint: String,
    val webAnonymousId: String,
    val serializeType: String
)
