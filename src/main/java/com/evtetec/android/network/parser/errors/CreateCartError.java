/*
 * Cart creation errors. BaseDeserializerError matches each constant by lowercased name, so several
 * spellings of one server code need separate constants that share a message.
 */
package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

public enum CreateCartError implements ErrorMessage {
    Unknown(R.string.message_error_unknown),
    /**
     * UnknownError stores 0 and so resolves to Unknown's message through getMessage.
     */
    UnknownError,
    CantCreateReservation(R.string.message_fares_expired),
    NotConfirmed(R.string.message_fares_expired),
    CANT_BLOCK_MONEY(R.string.message_error_cant_block_money),
    CANT_BLOCK_MONEY_NOT_ENOUGH(R.string.message_error_cant_block_money_not_enough),
    CANT_GET_CARD_INFO(R.string.message_error_cant_get_card_info),
    FARE_IS_MISSING(R.string.message_error_reprice),
    MAX_PRERESERVATIONS_COUNT_REACHED(R.string.message_error_book_too_many),
    /**
     * NEXT_DAY_HAS_COME lowercases to "next_day_has_come" and NextDayHasCome to "nextdayhascome".
     * Both are kept so that either spelling matches, and both show the same string.
     */
    NEXT_DAY_HAS_COME(R.string.message_error_next_day_come),

    NextDayHasCome(R.string.message_error_next_day_come),
    NYSilentLagClosedSales(R.string.message_error_new_year_block),
    NYSilentLagClosedSalesPayReservation(R.string.message_error_new_year_block_pay_reservation),
    PassengersDuplicated(R.string.message_error_passengers_duplicated),
    /**
     * PromoCodeInvalid and InvalidPromoCode, like ValidationFailed and ValidationError below, are
     * distinct keys that resolve to one message.
     */
    PromoCodeInvalid(R.string.message_error_promocode_not_found),
    InvalidPromoCode(R.string.message_error_promocode_not_found),
    RestrictedEmail(R.string.message_error_restricted_email),
    TimeLimitExpired(R.string.message_error_timelimit_expired),
    ValidationFailed(R.string.message_error_validation_failed),
    ValidationError(R.string.message_error_validation_failed),

    /**
     * Both server-side failure codes show the internal server error title string.
     */
    InternalServiceError(R.string.title_error_typ_internal_server_error),
    InvalidRequest(R.string.title_error_typ_internal_server_error),

    NeedInternationalDoc(R.string.message_error_one_fare_warning_ru_passport_all),
    WrongAccountAlreadyUsed(R.string.message_error_wrong_account_already_used),
    WrongCardData(R.string.message_error_wrong_card_data),
    WrongEmail(R.string.message_error_wrong_email),
    WrongPersonalEmail(R.string.message_error_wrong_email),
    /**
     * Every wrong-passenger field code shares one passenger data message, so the user is not told
     * which field failed.
     */
    WrongAdultsAndChildrenCount(R.string.message_error_wrong_passenger_data),
    WrongPassFirstName(R.string.message_error_wrong_passenger_data),
    WrongPassLastName(R.string.message_error_wrong_passenger_data),
    WrongPassBirthDate(R.string.message_error_wrong_passenger_data),
    WrongPassCountry(R.string.message_error_wrong_passenger_data),
    WrongPassDocumentNumber(R.string.message_error_wrong_passenger_data),
    WrongPassExpDate(R.string.message_error_wrong_passenger_data),
    WrongPassGender(R.string.message_error_wrong_passenger_data),
    WrongPhone(R.string.message_error_wrong_phone),
    YoungInfantExists(R.string.message_error_young_infants_exists),

    PartialReservation(R.string.message_error_partial_reservation),
    PartialReservationCreateAdditionalCart(R.string.message_error_partial_reservation_add_additional_cart),
    /**
     * DuplicatedOrderError and OrderExistsForThisRequestId both map to the duplicated order
     * message.
     */
    DuplicatedOrderError(R.string.message_error_duplicated_order_error),
    OrderExistsForThisRequestId(R.string.message_error_duplicated_order_error),
    TRIP_MISMATCH_OR_STATUS_INVALID(R.string.message_error_trip_mismatch_or_status_invalid),
    FareDuplicatedReservation(R.string.message_duplicate_flight_id_pyton),

    /**
     * Both cart-state codes show the already-canceled message.
     */
    CartAlreadyCanceled(R.string.message_cancel_cart_cart_already_canceled),
    CartIsPendingForMoneyGuaranted(R.string.message_cancel_cart_cart_already_canceled),
    ;;

    private final int message;
    CreateCartError(){
        this(0);
    }
    CreateCartError(int message){
        this.message = message;
    }
    @Override
    public int getMessage() {
        return message == 0 ? Unknown.getMessage() : message;
    }
}
