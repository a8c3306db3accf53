/*
 * Describes the app version, device model and type, OS version and size factor sent with an
 * invoice payment, serialized by Gson under the annotated keys.
 */
package com.evtetec.core.beans.payment.params

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable.
 */
data class PayInvoiceDeviceInfoParams(
    @SerializedName("AppVersion")
    val appVersion: String?,
    @SerializedName("DeviceModel")
    val deviceModel: String?,
    @SerializedName("DeviceType")
    val deviceType: String?,
    @SerializedName("MobileDevicePreinstall")
    val mobileDevicePreinstall: Int?,
    @SerializedName("OsVersion")
    val osVersion: String?,
    @SerializedName("SizeFactor")
    val sizeFactor: String?
)
