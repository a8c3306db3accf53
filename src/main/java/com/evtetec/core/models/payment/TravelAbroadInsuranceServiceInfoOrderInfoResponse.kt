/*
 * Describes a travel-abroad insurance order as Gson reads it from JSON, reusing the payment
 * parameter beans for the insured person, insurance and offer.
 */
package com.evtetec.core.models.payment

import com.evtetec.core.beans.payment.params.Insurance
import com.evtetec.core.beans.payment.params.Offer
import com.evtetec.core.beans.payment.params.PolicyHolderParams
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle null for any key the JSON omits.
 */
data class TravelAbroadInsuranceServiceInfoOrderInfoResponse(
    @SerializedName("Insurant")
    val insurant: PolicyHolderParams?,
    @SerializedName("Insurance")
    val insurance: Insurance?,
    @SerializedName("Offer")
    val offer: Offer?,
    @SerializedName("PolicyId")
    val policyId: String?,
    @SerializedName("Amount")
    val amount: Double?,
    @SerializedName("PsMarkup")
    val psMarkup: Double?,
    @SerializedName("Currency")
    val currency: String?,
    @SerializedName("OrderNumber")
    val orderNumber: String?
)
