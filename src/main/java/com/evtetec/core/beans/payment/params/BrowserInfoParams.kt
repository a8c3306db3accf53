/*
 * Describes the client browser environment (accepted types, color depth, screen and window sizes,
 * language, timezone, user agent, Java and JavaScript flags) as a Gson-mapped data class; every
 * field is nullable, and it is not Parcelable.
 */
package com.evtetec.core.beans.payment.params

import com.google.gson.annotations.SerializedName

data class BrowserInfoParams(
    @SerializedName("Accept") val accept: String?,
    @SerializedName("ColorDepth") val colorDepth: Int?,
    @SerializedName("Height") val height: Int?,
    @SerializedName("JavaEnabled") val javaEnabled: Boolean?,
    @SerializedName("JavaScriptEnabled") val javaScriptEnabled: Boolean?,
    @SerializedName("Language") val language: String?,
    @SerializedName("Timezone") val timezone: String?,
    @SerializedName("UserAgent") val userAgent: String?,
    @SerializedName("Width") val width: Int?,
    @SerializedName("WindowHeight") val windowHeight: Int?,
    @SerializedName("WindowWidth") val windowWidth: Int?
)
