/*
 * Gson reads an order's insurance details into this class, and each @SerializedName maps a
 * capitalised JSON key to a camel-case property.
 */
package com.evtetec.core.models.payment

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because a key missing from the JSON leaves its field null.
 */
data class InsuranceServiceInfoOrderInfoResponse(
    @SerializedName("OrderNumber")
    val orderNumber: String?,
    @SerializedName("ChoosenPackageName")
    val choosenPackageName: String?,
    @SerializedName("ChoosenRate")
    val choosenRate: String?,
    @SerializedName("TicketId")
    val ticketId: String?,
    @SerializedName("Price")
    val price: Double?,
    @SerializedName("CeiledPrice")
    val ceiledPrice: Double?,
    @SerializedName("PriceRub")
    val priceRub: Double?,
    @SerializedName("AgentCommission")
    val agentCommission: Double?
)
