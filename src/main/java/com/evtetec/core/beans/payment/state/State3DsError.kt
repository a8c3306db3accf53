/*
 * Lists payment and 3-D Secure error codes, each carrying an Android string resource id for its
 * user-facing text through ErrorMessage. getMessage returns that id, or Unknown's text for entries
 * built with 0. isProblemWithCreditCard separates card-related failures from four general ones.
 * getTYPStatusFromError translates an entry into a TYPStatus, and unlisted entries collapse to
 * ERROR_PAYMENT. No call order is needed between these methods.
 */
package com.evtetec.core.beans.payment.state

import androidx.annotation.StringRes
import com.evtetec.core.R
import com.evtetec.core.beans.payment.TYPStatus
import com.evtetec.core.errors.ErrorMessage

/**
 * The constructor argument is a string resource id, or 0 for entries with no text of their own.
 */
enum class State3DsError(resId: Int) : ErrorMessage {

    /**
     * Built with 0, so its message comes from Unknown.
     */
    UNKNOWN_PAYMENT_STATE(0),
    Unknown(R.string.message_error_unknown),
    INVALID_REQUEST(R.string.message_error_invalid_request),
    INTERNAL_SERVER_ERROR(0),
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
    THREEDS_ERROR(R.string.message_error_threeds_error),
    /**
     * PAY_IN_PROGRESS and PHONE_NOT_EXISTS_IN_SBERBANK reuse the THREEDS_ERROR text, so these
     * three show the same message.
     */
    PAY_IN_PROGRESS(R.string.message_error_threeds_error),
    PHONE_NOT_EXISTS_IN_SBERBANK(R.string.message_error_threeds_error)
    ;

    @StringRes
    private var message: Int = resId

    // Entries without their own text fall back to the generic unknown-error message
    override fun getMessage(): Int {
        // Unknown.message is read directly as the field, not through getMessage, and it is
        // nonzero, so the fallback ends after one step. For example, INTERNAL_SERVER_ERROR shows
        // message_error_unknown.
        return if (message != 0) message else Unknown.message
    }

    /**
     * True for every entry outside the four listed, including UNKNOWN_PAYMENT_STATE and
     * PAY_IN_PROGRESS. EXPIRED gives true; PRICE_CHANGED gives false.
     */
    fun isProblemWithCreditCard() =
        this !in setOf(Unknown, INVALID_REQUEST, INTERNAL_SERVER_ERROR, PRICE_CHANGED)

    fun getTYPStatusFromError(): TYPStatus {
        // Entries without a branch, such as INVALID_CARD_NUMBER, LOST_CARD, Unknown or
        // PAY_IN_PROGRESS, give ERROR_PAYMENT. Only the thirteen listed entries get a specific
        // status.
        return when (this) {

            PRICE_CHANGED -> TYPStatus.PRICE_CHANGED
            THREEDS_ERROR -> TYPStatus.THREEDS_ERROR
            CANT_BLOCK_MONEY_NOT_ENOUGH -> TYPStatus.CANT_BLOCK_MONEY_NOT_ENOUGH
            CANT_BLOCK_MONEY -> TYPStatus.CANT_BLOCK_MONEY
            ISSUER_FAIL -> TYPStatus.ISSUER_FAIL
            AMOUNT_EXCEEDED -> TYPStatus.AMOUNT_EXCEEDED
            WRONG_CARDDATA -> TYPStatus.WRONG_CARD_DATA
            EXPIRED -> TYPStatus.EXPIRED
            INTERNAL_SERVER_ERROR -> TYPStatus.INTERNAL_SERVER_ERROR
            // Here UNKNOWN_PAYMENT_STATE keeps a TYPStatus of its own name. Finish3DsState and
            // PayInvoiceState map their entry of that name to MONEY_BLOCKED_FRAUD.
            UNKNOWN_PAYMENT_STATE -> TYPStatus.UNKNOWN_PAYMENT_STATE
            INVALID_3DS_AUTHENTICATION -> TYPStatus.INVALID_3DS_AUTHENTICATION
            THREEDS_ISSUER_FAIL -> TYPStatus.THREEDS_ISSUER_FAIL
            // INVALID_REQUEST becomes the payment-specific INVALID_REQUEST_PAYMENT, as in
            // Finish3DsState and PayInvoiceState.
            INVALID_REQUEST -> TYPStatus.INVALID_REQUEST_PAYMENT
            else -> TYPStatus.ERROR_PAYMENT
        }
    }
}
