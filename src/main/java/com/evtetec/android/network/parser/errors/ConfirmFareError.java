package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

/**
 * Fare confirmation errors. Each of the two constants passes its own string id, and the zero
 * fallback goes to Unknown.
 */
public enum ConfirmFareError implements ErrorMessage {
    Unknown(R.string.message_fares_expired),
    Expired(R.string.message_fares_not_confirmed),
    ;

    private final int message;
    ConfirmFareError(int message){
        this.message = message;
    }
    @Override
    public int getMessage() {
        return message == 0 ? Unknown.getMessage() : message;
    }
}
