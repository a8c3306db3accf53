/*
 * Maps promo code error names to string resource ids, and several names share one text.
 * InvalidCode, PromoCodeNotFound, CrossSaleNotUsed and PromoCodeInvalid all use the invalid-code
 * message, so callers that need the exact cause must check the constant, not the message.
 */
package com.evtetec.core.errors;

import com.evtetec.core.R;

public enum PromoCodeError implements ErrorMessage {
	Unknown(R.string.message_error_unknown),
	InvalidCode(R.string.message_error_promocode_invalid),
	PromoCodeNotFound(R.string.message_error_promocode_invalid),
	CrossSaleNotUsed(R.string.message_error_promocode_invalid),
	PromoCodeAlreadyApplied(R.string.message_error_promocode_already_applied),
	InvalidDeviceType(R.string.message_error_promocode_invalid_device_type),
	InvalidPromoType(R.string.message_error_promocode_invalid_promo_type),
	InvalidOrderType(R.string.message_error_promocode_invalid_order_type),
	ExpiredUses(R.string.message_error_promocode_expired_uses),
	/**
	 * Uses the same text as ExpiredUses, so the two cannot be told apart by message.
	 */
	MaxPromoGroupCountReached(R.string.message_error_promocode_expired_uses),
	ExpiredDate(R.string.message_error_promocode_expired_date),
	InvalidOwner(R.string.message_error_promocode_invalid_owner),
	OrderPriceLessThanPromoMinOrderPrice(R.string.message_error_promocode_order_price_less_than_promo_min_order_price),
	NoBonusPoints(R.string.message_error_promocode_no_bonus_points),
	/**
	 * Uses the same no-bonus-points text as NoBonusPoints.
	 */
	SupressingBonus(R.string.message_error_promocode_no_bonus_points),
	NotFullPromoAmountUsed(R.string.message_error_promocode_not_full_promo_amount_used),
	PromoCodeInvalid(R.string.message_error_promocode_invalid),
	SummationRestricted(R.string.message_error_promocode_summation_restricted),
	UserNotAuthorized(R.string.message_error_promocode_user_not_authorized),
	PromoFromAnotherUser(R.string.message_error_promocode_promo_from_another_user),
	MaxCountPromoEventReached(R.string.message_error_max_count_promo_event_reached),
	OnlyOneForUser(R.string.message_error_only_one_for_user),
	OnlyForNewUser(R.string.message_error_only_for_new_user),
	/**
	 * Points to a different resource from the other invalid-code constants, so its text may differ
	 * from theirs.
	 */
	InvalidClientSource(R.string.message_error_promocode_is_not_valid),
	IsDeniedPromoApply(R.string.message_error_promocode_is_denied_promo_apply);

	private final int message;

	PromoCodeError(int message) {
		this.message = message;
	}

	@Override
	public int getMessage() {
		// Only a constant built with id 0 falls back to Unknown's id; every other constant returns
		// its own id unchanged.
		return message == 0 ? Unknown.getMessage() : message;
	}
}
