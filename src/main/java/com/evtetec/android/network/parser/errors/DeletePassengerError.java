package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

/**
 * Only the int constructor exists, so every constant must pass a text id.
 */
public enum DeletePassengerError implements ErrorMessage {
    UNKNOWN(R.string.message_error_unknown),
    NotAuthorized(R.string.message_not_authorized),
    ;

    private final int message;
    DeletePassengerError(int message){
        this.message = message;
    }
    @Override
    public int getMessage() {
        return message == 0 ? UNKNOWN.getMessage() : message;
    }
}
