/*
 * Holds the parameters for a Podeli payment, which Gson writes to JSON using the key given by each
 * field's SerializedName annotation rather than the property name.
 */
package com.evtetec.core.beans.payment.params

import com.google.gson.annotations.SerializedName

/**
 * The escaped "\$type" annotation yields the literal JSON key $type. clientEmail and clientPhone
 * have no defaults and must be supplied as non-null strings.
 */
data class PaymentInfoParamsPodeli(

    @SerializedName("\$type")
    override val type: String?,

    @SerializedName("Amount")
    val amount: Double?,

    @SerializedName("Currency")
    override var currency: String?,

    @SerializedName("TermUrl3Ds")
    override var termUrl3Ds: String? = null,

    @SerializedName("TermUrl")
    var termUrl:String?,

    @SerializedName("BankApp")
    val bankApp: String = "",

    @SerializedName("DeepLink")
    var deepLink: String = "awadapp://PAYMENT",

    @SerializedName("ClientEmail")
    var clientEmail :String,

    @SerializedName("ClientPhone")
    var clientPhone :String

) : PaymentInfoParams()
