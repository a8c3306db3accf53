/*
 * Promo-code check results, each bound to an Android string resource for its error message through
 * the ErrorMessage interface. Callers get a displayable message id from getMessage for every
 * status, Valid included.
 */
package com.evtetec.core.beans.status;

import com.evtetec.core.R;
import com.evtetec.core.errors.ErrorMessage;

public enum PromoCodeStatus implements ErrorMessage {

    /**
     * Valid carries 0 because it has no error text of its own; several failure statuses below
     * share one resource id.
     */
    Valid(0),
    Unknown(R.string.message_error_unknown),
    InvalidCode(R.string.message_error_promocode_invalid),
    PromoCodeNotFound(R.string.message_error_promocode_invalid),
    CrossSaleNotUsed(R.string.message_error_promocode_invalid),
    PromoCodeAlreadyApplied(R.string.message_error_promocode_already_applied),
    InvalidDeviceType(R.string.message_error_promocode_invalid_device_type),
    InvalidPromoType(R.string.message_error_promocode_invalid_promo_type),
    InvalidOrderType(R.string.message_error_promocode_invalid_order_type),
    ExpiredUses(R.string.message_error_promocode_expired_uses),
    MaxPromoGroupCountReached(R.string.message_error_promocode_expired_uses),
    ExpiredDate(R.string.message_error_promocode_expired_date),
    InvalidOwner(R.string.message_error_promocode_invalid_owner),
    OrderPriceLessThanPromoMinOrderPrice(R.string.message_error_promocode_order_price_less_than_promo_min_order_price),
    NoBonusPoints(R.string.message_error_promocode_no_bonus_points),
    SupressingBonus(R.string.message_error_promocode_no_bonus_points),
    NotFullPromoAmountUsed(R.string.message_error_promocode_not_full_promo_amount_used),
    PromoCodeInvalid(R.string.message_error_promocode_invalid),
    SummationRestricted(R.string.message_error_promocode_summation_restricted),
    UserNotAuthorized(R.string.message_error_promocode_user_not_authorized),
    PromoFromAnotherUser(R.string.message_error_promocode_promo_from_another_user),
    MaxCountPromoEventReached(R.string.message_error_max_count_promo_event_reached),
    OnlyOneForUser(R.string.message_error_only_one_for_user),
    OnlyForNewUser(R.string.message_error_only_for_new_user),
    InvalidClientSource(R.string.message_error_promocode_is_not_valid);
    /**
     * Resource id of the message; it is 0 only for Valid.
     */
    private final int message;


    private PromoCodeStatus(int message) {
        this.message = message;
    }

    @Override
    public int getMessage() {
        // A 0 id is replaced by Unknown's message, so Valid yields the generic unknown-error text.
        // Unknown's own id comes from R.string and is nonzero, so the redirect stops after one
        // step.
        return message == 0 ? PromoCodeStatus.Unknown.getMessage() : message;
    }
}
