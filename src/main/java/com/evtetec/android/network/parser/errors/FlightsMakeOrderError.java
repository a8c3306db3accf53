package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

/**
 * Flight order errors. DifferentUser has its own string, and a zero id would fall back to Unknown.
 */
public enum FlightsMakeOrderError implements ErrorMessage {
    Unknown(R.string.message_error_unknown),
    DifferentUser(R.string.message_error_wrong_user_type)
    ;

    private final int message;
    FlightsMakeOrderError(int message){
        this.message = message;
    }
    @Override
    public int getMessage() {
        return message == 0 ? Unknown.getMessage() : message;
    }
}
