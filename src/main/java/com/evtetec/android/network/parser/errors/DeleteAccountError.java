package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

/**
 * UNKNOWN is the only constant and falls back to itself, so its id must stay nonzero.
 */
public enum DeleteAccountError implements ErrorMessage {
    UNKNOWN(R.string.message_error_unknown),
    ;

    private final int message;
    DeleteAccountError(int message){
        this.message = message;
    }
    @Override
    public int getMessage() {
        return message == 0 ? UNKNOWN.getMessage() : message;
    }
}
