/*
 * 3-D Secure completion and payment errors mapped to string resource ids. isProblemWithCreditCard
 * sorts them into card-related failures and general ones.
 */
package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

public enum Finish3DsError implements ErrorMessage {
    /**
     * UNKNOWN_PAYMENT_STATE and INTERNAL_SERVER_ERROR pass no id, so they store 0 and getMessage
     * returns Unknown's generic message.
     */
    UNKNOWN_PAYMENT_STATE,
    Unknown(R.string.message_error_unknown),
    INVALID_REQUEST(R.string.message_error_invalid_request),
    INTERNAL_SERVER_ERROR,

    PRICE_CHANGED(R.string.message_error_price_changed),
    CANT_BLOCK_MONEY_NOT_ENOUGH(R.string.message_error_cant_block_money_not_enough),
    CANT_BLOCK_MONEY(R.string.message_error_cant_block_money),
    INVALID_CARD_NUMBER(R.string.message_error_invalid_card_number),
    INVALID_CARD_EXP_DATE(R.string.message_error_invalid_card_exp_date),
    INVALID_CARD_HOLDER_NAME(R.string.message_error_invalid_card_holder_name),
    INVALID_CARD_CVV(R.string.message_error_invalid_card_cvv),
    BLOCKED_BY_LIMIT(R.string.message_error_blocked_by_limit),
    THREEDS_ISSUER_FAIL(R.string.message_error_3ds_issuer_fail),

    ACQUIRER_AF(R.string.message_error_acquirer_af),
    ACQUIRER_FRAUD(R.string.message_error_acquirer_fraud),
    AMOUNT_EXCEEDED(R.string.message_error_amount_exceeded),
    ATTEMPTS_EXCEED(R.string.message_error_attempts_exceed),
    CARD_DECLINED(R.string.message_error_card_declined),
    CARD_LIMIT(R.string.message_error_card_limit),
    DECLINED_BY_BADINSTIT(R.string.message_error_declined_by_badinstit),
    DECLINED_BY_INVALID_ACCT(R.string.message_error_declined_by_invalid_acct),
    EXPIRED(R.string.message_error_expired),
    INVALID_TRANSACTION(R.string.message_error_invalid_transaction),
    ISSUER_AF(R.string.message_error_issuer_af),
    ISSUER_ERROR(R.string.message_error_issuer_error),
    ISSUER_FAIL(R.string.message_error_issuer_fail),
    ISSUER_TIMEOUT(R.string.message_error_issuer_timeout),
    LOST_CARD(R.string.message_error_lost_card),
    OPERATION_TIMEOUT(R.string.message_error_operation_timeout),
    PG_ERROR(R.string.message_error_pg_error),
    PROCESSING_TIMEOUT(R.string.message_error_processing_timeout),
    SESSION_TIMEOUT(R.string.message_error_session_timeout),
    UNKNOWN_STATE(R.string.message_error_unknown_state),
    WRONG_CARDDATA(R.string.message_error_wrong_carddata),
    PAYMENT_NOT_FOUND(R.string.message_error_payment_not_found),
    ISSUER_NOT_FOUND(R.string.message_error_issuer_not_found),
    ISSUER_IS_NOT_ALLOWED(R.string.message_error_issuer_is_not_allowed),
    INVALID_3DS_AUTHENTICATION(R.string.message_error_invalid_3ds_authetication),

    /**
     * THREEDS_ERROR, PAY_IN_PROGRESS and PHONE_NOT_EXISTS_IN_SBERBANK all share the threeds error
     * string.
     */
    THREEDS_ERROR(R.string.message_error_threeds_error),
    PAY_IN_PROGRESS(R.string.message_error_threeds_error),

    PHONE_NOT_EXISTS_IN_SBERBANK(R.string.message_error_threeds_error);


    private final int message;
    Finish3DsError(){
        this(0);
    }
    Finish3DsError(int message){
        this.message = message;
    }
    @Override
    public int getMessage() {
        return message == 0 ? Unknown.getMessage() : message;
    }

    /**
     * Answers true for every constant except the four listed, so CARD_DECLINED gives true and
     * PRICE_CHANGED gives false. UNKNOWN_PAYMENT_STATE, THREEDS_ERROR and PAY_IN_PROGRESS also
     * give true because they are not excluded. A newly added constant counts as a card problem
     * unless it is added to this list.
     */
    public final boolean isProblemWithCreditCard(){
        return  !(this == Finish3DsError.Unknown ||
                this == Finish3DsError.INVALID_REQUEST ||
                this == Finish3DsError.INTERNAL_SERVER_ERROR ||
                this == Finish3DsError.PRICE_CHANGED);
    }
}
