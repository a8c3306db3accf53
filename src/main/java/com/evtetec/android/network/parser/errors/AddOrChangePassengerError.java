/*
 * Errors for adding or changing a passenger, each resolving to a string resource id. NotAuthorized
 * passes no id, so the no-argument constructor stores 0 and getMessage returns UNKNOWN's id
 * instead.
 */
package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

public enum AddOrChangePassengerError implements ErrorMessage {
    UNKNOWN(R.string.message_error_unknown),
    NotAuthorized,
    BadInput(R.string.message_bad_input)
    ;

    private final int message;
    AddOrChangePassengerError(){
        this(0);
    }
    AddOrChangePassengerError(int message){
        this.message = message;
    }
    @Override
    public int getMessage() {
        return message == 0 ? UNKNOWN.getMessage() : message;
    }
}
