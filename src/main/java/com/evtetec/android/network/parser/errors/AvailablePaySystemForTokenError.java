package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

/**
 * Payment-system lookup errors with a single Unknown constant. getMessage returns its id, falling
 * back to Unknown itself for 0.
 */
public enum AvailablePaySystemForTokenError implements ErrorMessage {
    Unknown(R.string.message_error_unknown)
    ;

    private final int message;
    AvailablePaySystemForTokenError(int message){
        this.message = message;
    }
    @Override
    public int getMessage() {
        return message == 0 ? Unknown.getMessage() : message;
    }
}
