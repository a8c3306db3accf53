/*
 * Holds one fare as a plain value with no behaviour of its own. It bundles the total price in
 * several currencies, the per-passenger amounts, the processing variants, the bonus levels, the
 * directions with their variants, the segment ids and the promo codes.
 */
package com.evtetec.data.models

import com.evtetec.core.models.payment.PromoCodeFare

/**
 * Every property except promoCodes is nullable, so readers must handle missing values. promoCodes
 * must always be passed, though the list may be empty. Equality compares all twenty-one
 * properties.
 */
data class FareEntity(val id: Int?,
                      val fareId: String?,
                      val totalAmount: Double?,
                      val totalAmountRub: Double?,
                      val totalAmountEur: Double?,
                      val adultAmountCeiledRub: Double?,
                      val processingVariants: List<ProcessingVariantEntity>?,
                      val childrenAmountCeiledRub: Double?,
                      val babyAmountCeiledRub: Double?,
                      val lowcost: Boolean?,
                      val promoApplied: Boolean?,
                      val confirmState: Int?,
                      val bonusLevel: List<BonusLevelEntity>?,
                      val directions: List<DirectionWithVariantsEntity>?,
                      val changeIndicator: String?,
                      val bonusFlight: Boolean?,
                      val searchDirectionIndex: Int?,
                      val ticketIndex: Int?,
                      val ndc: Boolean?,
                      val segmentIdList: List<String>?,
                      val promoCodes: List<PromoCodeFare>
)
