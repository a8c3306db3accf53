/*
 * Gson model for one search direction, holding its points, fare variants and flags such as lowcost
 * or bonus flight, indexed by search direction and ticket.
 */
package com.evtetec.android.analytic.data

import com.google.gson.annotations.SerializedName

data class Direction(@SerializedName("BonusFlight") val bonusFlight: Boolean,
                     @SerializedName("ChangeIndicator") val changeIndicator: String,
                     @SerializedName("Debug") val debug: Any,
                     @SerializedName("Lowcost") val lowcost: Boolean,
                     @SerializedName("NDC") val nDC: Boolean,
                     @SerializedName("PlatingCarrier") val platingCarrier: Any,
                     @SerializedName("Points") val points: List<Point>,
                     @SerializedName("SearchDirectionIndex") val searchDirectionIndex: Int,
                     @SerializedName("TicketIndex") val ticketIndex: Int,
                     @SerializedName("Variants") val variants: List<Variant>)
