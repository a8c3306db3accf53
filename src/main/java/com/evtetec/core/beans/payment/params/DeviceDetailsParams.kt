/*
 * App and device identifiers that go into the cart request's DeviceDetails block. The
 * limit-ad-tracking value is an Int, not a Boolean.
 */
package com.evtetec.core.beans.payment.params

import com.google.gson.annotations.SerializedName

data class DeviceDetailsParams(
        @SerializedName("AppAdvertisingIdentifier")
        val appAdvertisingIdentifier: String?,
        @SerializedName("AppIsLimitAdTrackingEnabled")
        val appIsLimitAdTrackingEnabled: Int?,
        @SerializedName("AppPackageName")
        val appPackageName: String?,
        @SerializedName("AppInstallerID")
        val appInstallerID: String?
)
