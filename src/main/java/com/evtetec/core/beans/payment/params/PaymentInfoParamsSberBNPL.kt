/*
 * Holds the parameters for a SberBNPL payment for Gson serialization, with Amount as a nullable
 * Double.
 */
package com.evtetec.core.beans.payment.params

import com.google.gson.annotations.SerializedName

/**
 * Callers may omit termUrl3Ds, which then defaults to null. BankApp defaults to an empty string
 * and deepLink to a fixed payment link.
 */
data class PaymentInfoParamsSberBNPL(

    @SerializedName("\$type")
    override val type: String?,

    @SerializedName("Amount")
    val amount: Double?,

    @SerializedName("Currency")
    override var currency: String?,

    @SerializedName("TermUrl3Ds")
    override var termUrl3Ds: String? = null,

    @SerializedName("BankApp")
    val bankApp: String = "",

    @SerializedName("DeepLink")
    var deepLink: String = "awadapp://PAYMENT"

) : PaymentInfoParams()
