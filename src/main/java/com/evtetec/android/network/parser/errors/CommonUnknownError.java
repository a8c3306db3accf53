package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

/**
 * Error constants shared across requests. BaseDeserializerError uses ParseDataError's id as its
 * fallback. BadRequest, InvalidRequest, InternalServerError and None store 0 and resolve to
 * Unknown's id.
 */
public enum CommonUnknownError implements ErrorMessage {
    Unknown(R.string.message_error_unknown),
    ParseDataError(R.string.message_error_server),
    BadRequest,
    InvalidRequest,
    InternalServerError,
    None
    ;

    private final int message;
    CommonUnknownError(){
        this(0);
    }
    CommonUnknownError(int message){
        this.message = message;
    }
    @Override
    public int getMessage() {
        return message == 0 ? Unknown.getMessage() : message;
    }
}
