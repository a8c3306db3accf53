/*
 * Holds one pricing option as plain data: payment identifiers, ceiled monetary totals, commission
 * and credit details, and a sort key. Every property is nullable, so a missing value stays null
 * rather than taking a default.
 */
package com.evtetec.data.models

/**
 * As a data class, its equality, hashCode and copy cover all twenty-one properties, including the
 * untyped amountList and atcPriceTotal.
 */
data class PricingVariantEntity(
    val id: String?,
    val paySystemTag: String?,
    val currency: String?,
    val paymentMethod: String?,
    val totalBaseCeiled: Double?,
    val totalTaxesCeiled: Double?,
    val totalBaseAndTaxesCeiled: Double?,
    val totalMarkupCeiled: Double?,
    val totalAmountCeiled: Double?,
    val paySystemMarkupCeiled: Double?,
    val totalFullAmountCeiled: Double?,
    val totalFullAmountCeiledRub: Double?,
    val commissionToShow: Boolean?,
    val commissionAmount: Double?,
    val amountList: Any?,
    val errors: List<String>?,
    val totalAmountWithoutSale: Double?,
    val atcPriceTotal: Any?,
    val sort: Int?,
    val creditFirstPaymentAmount: Double?,
    val creditPaymentVariants: List<CreditPaymentVariantsEntity>?
)
