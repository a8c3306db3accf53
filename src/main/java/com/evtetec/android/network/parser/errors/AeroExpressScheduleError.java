/*
 * Schedule errors. All three constants pass the generic unknown message, and getMessage returns
 * the stored id as is, with no zero fallback.
 */
package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

public enum AeroExpressScheduleError implements ErrorMessage {
    UNKNOWN(R.string.message_error_unknown),
    BadRequest(R.string.message_error_unknown),
    InternalServerError(R.string.message_error_unknown);

    private final int message;
    AeroExpressScheduleError(int message){
        this.message = message;
    }
    @Override
    public int getMessage() {
        return message;
    }
}
