package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

/**
 * Cart cancellation errors mapped to string resource ids.
 */
public enum CancelCartError implements ErrorMessage {
    UNKNOWN(R.string.message_error_unknown),
    InternalServiceError(R.string.message_order_cancel_error),
    /**
     * BadRequest, NotAuthorized, Forbidden and WrongCartStatus use the empty-argument form, so
     * they store 0. getMessage then returns UNKNOWN's id for all four.
     */
    BadRequest(),
    NotAuthorized(),
    Forbidden(),
    WrongCartStatus(),
    CartIsPendingForMoneyGuaranted(R.string.message_cancel_cart_is_pending_for_money_guaranted),
    CartAlreadyCanceled(R.string.message_cancel_cart_cart_already_canceled)
    ;

    private final int message;
    CancelCartError(){
        this(0);
    }
    CancelCartError(int message){
        this.message = message;
    }
    @Override
    public int getMessage() {
        return message == 0 ? UNKNOWN.getMessage() : message;
    }
}
