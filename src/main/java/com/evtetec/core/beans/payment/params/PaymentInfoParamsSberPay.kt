/*
 * Holds the parameters for a SberPay payment for Gson serialization. Unlike the SberBNPL class,
 * Amount here is a String.
 */
package com.evtetec.core.beans.payment.params

import com.google.gson.annotations.SerializedName

/**
 * If the caller does not supply them, bankApp defaults to "Sber" and deepLink to the same fixed
 * payment link used by the other parameter classes.
 */
data class PaymentInfoParamsSberPay(
    @SerializedName("Amount")
    val amount: String?,

    @SerializedName("\$type")
    override val type: String?,

    @SerializedName("TermUrl3Ds")
    override var termUrl3Ds: String?,

    @SerializedName("Currency")
    override var currency: String?,

    @SerializedName("DeepLink")
    var deepLink: String = "awadapp://PAYMENT",

    @SerializedName("BankApp")
    var bankApp: String = "Sber",

) : PaymentInfoParams()
