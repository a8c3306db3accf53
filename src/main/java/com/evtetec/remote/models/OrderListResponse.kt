/*
 * Holds the JSON "Orders" array as OrderResponse items, or null if the key is absent.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

data class OrderListResponse(
    @SerializedName("Orders")
    val orders: List<OrderResponse>?
)
