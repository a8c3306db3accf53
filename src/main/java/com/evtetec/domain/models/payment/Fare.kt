/*
 * Holds one priced fare as immutable data: totals in several currencies, per-passenger ceiled
 * rouble amounts, processing variants, bonus levels and directions, plus search and ticket
 * indexes. The isMultiTicket flag is not stored; it is recomputed from directions on each read.
 */
package com.evtetec.domain.models.payment

import com.evtetec.core.models.payment.PromoCodeFare

/**
 * Every field except promoCode may be null, so a caller must always pass promoCode as a list, even
 * when it is empty.
 */
data class Fare(
    val id: Int?,
    val fareId: String?,
    val totalAmount: Double?,
    val totalAmountRub: Double?,
    val totalAmountEur: Double?,
    val adultAmountCeiledRub: Double?,
    val childrenAmountCeiledRub: Double?,
    val babyAmountCeiledRub: Double?,
    val lowcost: Boolean?,
    val processingVariants: List<ProcessingVariant>?,
    val promoApplied: Boolean?,
    val promoCode: List<PromoCodeFare>,
    val confirmState: Int?,
    val bonusLevel: List<BonusLevel>?,
    val directions: List<DirectionWithVariants>?,
    val changeIndicator: String?,
    val bonusFlight: Boolean?,
    val searchDirectionIndex: Int?,
    val ticketIndex: Int?,
    val ndc: Boolean?,
    val segmentIdList: List<String>?
) {
    // A plating carrier on the first direction marks a multi-ticket fare
    val isMultiTicket: Boolean
        get() = directions?.get(0)?.platingCarrier != null
}
