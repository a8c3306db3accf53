/*
 * Defines a fixed set of booking and payment outcome constants, each built from a lowercase
 * snake_case string; the code shown declares no lookup from those strings back to a constant.
 */
package com.evtetec.android.main.flights.thankYouPage

/**
 * The built-in valueOf matches constant names, as in valueOf("EXPIRED"), not the strings, and
 * ordinal follows declaration order, so reordering entries changes ordinals.
 */
enum class TYPStatus(
    value: String
) {
    /**
     * Success states come first, then progress states, then failures and special cases.
     */
    SUCCESS_PAYMENT("success_payment"),
    SUCCESS_BOOKING("success_booking"),
    IN_PROGRESS("in_progress"),
    ERROR_BOOKING("error_booking"),
    ERROR_PAYMENT("error_payment"),
    VALIDATION_ERROR("validation_error"),
    INTERNAL_SERVICE_ERROR("internal_service_error"),
    DUPLICATED_ORDER_ERROR("duplicated_order_error"),
    CANT_CREATE_RESERVATION("cant_create_reservation"),
    NOT_CONFIRMED("not_confirmed"),
    PRICE_CHANGED("price_changed"),
    THREEDS_ERROR("threeds_error"),
    CANT_BLOCK_MONEY_NOT_ENOUGH("cant_block_money_not_enough"),
    CANT_BLOCK_MONEY("cant_block_money"),
    ISSUER_FAIL("issuer_fail"),
    AMOUNT_EXCEEDED("amount_exceeded"),
    WRONG_CARD_DATA("wrong_card_data"),
    EXPIRED("expired"),
    INTERNAL_SERVER_ERROR("internal_server_error"),
    UNKNOWN_PAYMENT_STATE("unknown_payment_state"),
    INVALID_3DS_AUTHENTICATION("invalid_3ds_authentication"),
    MANUAL_MODE("manual_mode"),
    MONEY_BLOCKED_FRAUD("money_blocked_fraud"),
    THREEDS_ISSUER_FAIL("threeds_issuer_fail"),
    INVALID_PROMO_CODE("invalid_promo_code"),
    PARTIAL_RESERVATION("partial_reservation"),
    INVALID_REQUEST_RESERVE("invalid_request_reserve"),
    INVALID_REQUEST_PAYMENT("invalid_request_payment"),
    CART_IS_PENDING_FOR_MONEY_GUARANTED("cart_is_pending_for_money_guaranted"),
    CART_ALREADY_CANCELED("cart_already_canceled"),
    TIME_LIMIT_EXPIRED("time_limit_expired"),
    NY_SILENT_LAG_CLOSED_SALES("ny_silent_lag_closed_sales"),
    /**
     * This is a separate constant from IN_PROGRESS, so an exhaustive when over this enum must
     * handle both.
     */
    PAY_IN_PROGRESS("pay_in_progress"),
    PHONE_NOT_EXISTS_IN_SBERBANK("phone_not_exist_in_sberbank"),
    /**
     * This is the last entry, so a constant added after it needs a comma here.
     */
    INVALID_CARD_NUMBER("invalid_card_number")
}
