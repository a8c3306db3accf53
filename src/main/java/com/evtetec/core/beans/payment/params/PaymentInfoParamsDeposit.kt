/*
 * Deposit payment body that adds a merchant website under the key MerchantWebsite.
 */
package com.evtetec.core.beans.payment.params

import com.google.gson.annotations.SerializedName

/**
 * termUrl3Ds defaults to null here, and url is the only non-nullable field without a default.
 */
data class PaymentInfoParamsDeposit (
    @SerializedName("Amount")
    val amount: String?,
    @SerializedName("\$type")
    override val type: String?,
    @SerializedName("TermUrl3Ds")
    override var termUrl3Ds: String? = null,
    @SerializedName("Currency")
    override var currency: String?,
    @SerializedName("MerchantWebsite")
    val url: String
) : PaymentInfoParams()
