/*
 * Holds one pricing variant as Gson reads it from JSON. Each property is bound to the key named in
 * its @SerializedName, and a key missing from the input leaves that property null, so every
 * property is nullable. CreditPaymentVariants is read element by element into
 * CreditPaymentVariantsResponse.
 */
package com.evtetec.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any? get whatever Gson builds for the raw JSON value, such as a map for an
 * object, a list for an array or a Double for any number, so callers must check the runtime type
 * before use.
 */
data class PricingVariantResponse(
    @SerializedName("Id") val id: String?,
    @SerializedName("PaySystemTag") val paySystemTag: String?,
    @SerializedName("Currency") val currency: String?,
    @SerializedName("PaymentMethod") val paymentMethod: String?,
    @SerializedName("TotalBaseCeiled") val totalBaseCeiled: Double?,
    @SerializedName("TotalTaxesCeiled") val totalTaxesCeiled: Double?,
    @SerializedName("TotalBaseAndTaxesCeiled") val totalBaseAndTaxesCeiled: Double?,
    @SerializedName("TotalMarkupCeiled") val totalMarkupCeiled: Double?,
    @SerializedName("TotalAmountCeiled") val totalAmountCeiled: Double?,
    @SerializedName("PaySystemMarkupCeiled") val paySystemMarkupCeiled: Double?,
    @SerializedName("TotalFullAmountCeiled") val totalFullAmountCeiled: Double?,
    @SerializedName("TotalFullAmountCeiledRub") val totalFullAmountCeiledRub: Double?,
    @SerializedName("CommissionToShow") val commissionToShow: Boolean?,
    @SerializedName("CommissionAmount") val commissionAmount: Double?,
    @SerializedName("AmountList") val amountList: Any?,
    @SerializedName("Debug") val debug: Any?,
    @SerializedName("DebugMultiFare") val debugMultiFare: Any?,
    @SerializedName("Errors") val errors: List<String>?,
    @SerializedName("TotalAmountWithoutSale") val totalAmountWithoutSale: Double?,
    @SerializedName("AtcPriceTotal") val atcPriceTotal: Any?,
    @SerializedName("Sort") val sort: Int?,
    @SerializedName("CreditFirstPaymentAmount") val creditFirstPaymentAmount: Double?,
    @SerializedName("CreditPaymentVariants") val creditPaymentVariants: List<CreditPaymentVariantsResponse>?
)
