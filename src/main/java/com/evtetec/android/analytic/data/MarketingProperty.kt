/*
 * Pairs a key with a list of marketing system names, read from JSON.
 */
package com.evtetec.android.analytic.data

import com.google.gson.annotations.SerializedName

data class MarketingProperty(
    @SerializedName("Key")
    val key: String,
    @SerializedName("MarketingSystems")
    val marketingSystems: List<String>
)
