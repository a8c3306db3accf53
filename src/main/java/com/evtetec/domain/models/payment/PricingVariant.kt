/*
 * Holds one priced payment option as nullable amounts and turns them into whole-number breakdown
 * figures, using 0 for any missing value. The plain accessors split the signed markup field into a
 * discount (negative part) and a markup (positive part), while the WithInsurances variants derive
 * that difference as total amount minus base minus taxes. The insurance and ancillary counts are
 * mutable, so they can be set after construction.
 */
package com.evtetec.domain.models.payment

import com.evtetec.core.common.utils.Currency

data class PricingVariant(
    val id: String?,
    val paySystemTag: PaySystemTag?,
    val currency: String?,
    val paymentMethod: PaymentMethodType?,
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
    var flyInsurances: Int? = null,
    var cancelInsurances: Int? = null,
    var travelInsurances: Int? = null,
    var onlineCheckIn: Int? = null,
    var aviaAncillary: Int? = null,
    val creditFirstPaymentAmount: Double?,
    val creditPaymentVariants: List<CreditPaymentVariants>?
) {

    /**
     * toInt truncates toward zero, so 1234.9 gives 1234, and null gives 0.
     */
    fun tariffsAndTaxes() = totalBaseAndTaxesCeiled?.toInt() ?: 0
    fun tariffsAndTaxesWithInsurances(): Int {
        val totalBase = totalBaseCeiled?.toInt() ?: 0
        val totalTaxes = totalTaxesCeiled?.toInt() ?: 0
        return totalBase + totalTaxes
    }
    /**
     * Only a negative markup counts as a discount: -150.0 gives -150, while 200.0 gives 0.
     */
    fun discounts() = totalMarkupCeiled?.toInt()?.let { if (it < 0) it else 0 } ?: 0
    fun discountsWithInsurances(): Int {
        val totalAmount = totalAmountCeiled?.toInt() ?: 0
        val totalBase = totalBaseCeiled?.toInt() ?: 0
        val totalTaxes = totalTaxesCeiled?.toInt() ?: 0
        // Each term is truncated before subtracting: amount 1000.7, base 800.9 and taxes 150.2
        // give 1000 - 800 - 150 = 50, so the markup is 50 and the discount is 0.
        val result = totalAmount - totalBase - totalTaxes
        return if (result < 0) result else 0
    }
    fun markup() = totalMarkupCeiled?.toInt()?.let { if (it > 0) it else 0 } ?: 0
    fun markupWithInsurances(): Int {
        val totalAmount = totalAmountCeiled?.toInt() ?: 0
        val totalBase = totalBaseCeiled?.toInt() ?: 0
        val totalTaxes = totalTaxesCeiled?.toInt() ?: 0
        val result = totalAmount - totalBase - totalTaxes
        return if (result > 0) result else 0
    }
    fun cancelInsurances() = cancelInsurances ?: 0
    fun flyInsurances() = flyInsurances ?: 0
    fun travelInsurances() = travelInsurances ?: 0
    fun onlineCheckIn() = onlineCheckIn ?: 0
    fun aviaAncillary() = aviaAncillary ?: 0
    fun commission() = paySystemMarkupCeiled?.toInt() ?: 0
    fun totalPrice() = totalFullAmountCeiled?.toInt() ?: 0

    /**
     * Ignores the currency field and returns the user's search currency instead.
     */
    fun currency(): Currency = Currency.getUserSearchCurrency()
}
