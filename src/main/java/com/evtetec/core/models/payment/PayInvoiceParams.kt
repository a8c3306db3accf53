/*
 * Groups the inputs of one invoice payment request, including device data and order details; every
 * field is required and read-only.
 */
package com.evtetec.core.models.payment

data class PayInvoiceParams(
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
    val serializeType: String,
)
