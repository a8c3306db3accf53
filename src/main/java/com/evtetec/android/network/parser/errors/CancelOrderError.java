package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

/**
 * Order cancellation outcomes. OK stores 0 and so resolves to UNKNOWN's message id through
 * getMessage.
 */
public enum CancelOrderError implements ErrorMessage {
    UNKNOWN(R.string.message_error_unknown),
    ERROR(R.string.message_order_cancel_error),
    OK
    ;

    private final int message;
    CancelOrderError(){
        this(0);
    }
    CancelOrderError(int message){
        this.message = message;
    }
    @Override
    public int getMessage() {
        return message == 0 ? UNKNOWN.getMessage() : message;
    }
}
