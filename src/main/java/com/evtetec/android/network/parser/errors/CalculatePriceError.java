package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

/**
 * Price calculation errors. The fallback constant Unknown maps to the server error string rather
 * than the generic unknown one.
 */
public enum CalculatePriceError implements ErrorMessage {
    Unknown(R.string.message_error_server),
    InternalServiceError(R.string.message_error_continue_without_services),
    ;

    private final int message;
    CalculatePriceError(int message) {
        this.message = message;
    }
    @Override
    public int getMessage() {
        return message == 0 ? Unknown.getMessage() : message;
    }
}
