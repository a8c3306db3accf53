/*
 * Holds five non-null text values about the app, device, OS and partner.
 */
package com.evtetec.domain.models.payment

data class DeviceInfo(
    val appVersion: String,
    val deviceModel: String,
    val deviceType: String,
    val mobileOsVersion: String,
    val partner: String
)
