/*
 * Holds device details that Gson serializes under capitalized keys; every field except the app
 * version has a default, mostly read from android.os.Build when the object is built.
 */
package com.evtetec.core.beans.payment.params

import android.os.Build

import com.google.gson.annotations.SerializedName

data class DeviceInfoParams(
    @SerializedName("AppVersion") val appVersion: String?,
    @SerializedName("DeviceModel") val deviceModel: String? = Build.MODEL,
    @SerializedName("DeviceType") val deviceType: String? = Build.BRAND,
    @SerializedName("MobileDevicePreinstall") val mobileDevicePreinstall: Boolean = false,
    @SerializedName("MobileOS") val mobileOS: String? = Build.VERSION.RELEASE,
    @SerializedName("Partner") val partner: String? = "mobile_android"
)
