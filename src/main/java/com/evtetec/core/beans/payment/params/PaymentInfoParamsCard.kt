/*
 * Card payment body carrying the amount, currency, type and raw card details under Gson keys.
 */
package com.evtetec.core.beans.payment.params

import com.google.gson.annotations.SerializedName

/**
 * The key for type is written as \$type in Kotlin so it is not read as a string template; card
 * fields are var and default to null so they can be set after construction.
 */
data class PaymentInfoParamsCard(
    @SerializedName("Amount")
    val amount: String?,
    @SerializedName("\$type")
    override val type: String?,
    @SerializedName("TermUrl3Ds")
    override var termUrl3Ds: String?,
    @SerializedName("Currency")
    override var currency: String?,
    @SerializedName("CardBankName")
    val cardBankName: String = "Bank",
    @SerializedName("Cvc2")
    var cvc2: String? = null,
    @SerializedName("CardExpMonth")
    var cardExpMonth: String? = null,
    @SerializedName("CardExpYear")
    var cardExpYear: String? = null,
    @SerializedName("CardOwnerName")
    var cardOwnerName: String? = null,
    @SerializedName("CardPan")
    var cardPan: String? = null
) : PaymentInfoParams()
