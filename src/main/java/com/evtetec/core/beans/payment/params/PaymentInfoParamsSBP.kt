/*
 * Holds the parameters for an SBP payment as a Gson-serialized subclass of PaymentInfoParams that
 * overrides its type, currency and termUrl3Ds.
 */
package com.evtetec.core.beans.payment.params

import com.google.gson.annotations.SerializedName

/**
 * Amount is carried as a String here, not as a Double.
 */
data class PaymentInfoParamsSBP(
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

    ) : PaymentInfoParams()
