package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

/**
 * Promo code purchase errors. NONE carries 0 and resolves to UNKNOWN's message, while OVER_LIMIT
 * has its own string.
 */
public enum  BuyPromoCodeError implements ErrorMessage {
    UNKNOWN(R.string.message_error_unknown),
    NONE,
    OVER_LIMIT(R.string.message_error_over_limit)
    ;

    private final int message;
    BuyPromoCodeError(){
        this(0);
    }
    BuyPromoCodeError(int message){
        this.message = message;
    }
    @Override
    public int getMessage() {
        return message == 0 ? UNKNOWN.getMessage() : message;
    }
}
