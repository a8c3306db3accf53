/*
 * Groups app and device details as non-null strings; partner defaults to mobile_android when a
 * caller omits it.
 */
package com.evtetec.remote.models

data class DeviceInfo(
    val appInfo: String,
    val appVersion: String,
    val platform: String,
    val osVersion: String,
    val deviceBrand: String,
    val deviceModel: String,
    val partner: String = "mobile_android",
    val language: String
)
