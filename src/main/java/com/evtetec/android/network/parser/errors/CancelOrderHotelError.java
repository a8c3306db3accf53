package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

/**
 * Hotel order cancellation errors with only an UNKNOWN constant, whose id getMessage returns.
 */
public enum CancelOrderHotelError implements ErrorMessage {
    UNKNOWN(R.string.message_error_unknown),
    ;

    private final int message;
    CancelOrderHotelError(int message){
        this.message = message;
    }
    @Override
    public int getMessage() {
        return message == 0 ? UNKNOWN.getMessage() : message;
    }
}
