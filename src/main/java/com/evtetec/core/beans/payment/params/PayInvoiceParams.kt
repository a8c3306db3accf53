/*
 * Gson-annotated request body for paying an invoice, mapping each Kotlin property to a capitalised
 * JSON key.
 */
package com.evtetec.core.beans.payment.params

import com.google.gson.annotations.SerializedName

/**
 * touchPoint, partner and serialize get their defaults only when the Kotlin constructor runs, and
 * with Gson's default settings null fields are left out of the JSON.
 */
data class PayInvoiceParams(
    @SerializedName("BrowserInfo")
    val browserInfo: BrowserInfoParams?,
    @SerializedName("PaymentInfo")
    val paymentInfo: PaymentInfoParams?,
    @SerializedName("TouchPoint")
    val touchPoint: String? = "app",
    @SerializedName("DeviceInfo")
    val deviceInfo: PayInvoiceDeviceInfoParams?,
    @SerializedName("InvoiceNumber")
    val invoiceNumber: String?,
    @SerializedName("Partner")
    val partner: String = "mobile_android",
    @SerializedName("WebAnonymousId")
    val webAnonymousId: String?,
    @SerializedName("_Serialize")
    val serialize: String? = "JSON"
)
