package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

/**
 * Password change errors.
 */
public enum ChangeUserPasswordError implements ErrorMessage {
    UNKNOWN(R.string.message_error_unknown),
    WrongOldPassword(R.string.message_password_wrong_current),
    IllegalChars(R.string.message_password_wrong_input_format),
    /**
     * ForbiddenToExecute, NotConfirmed and Changed pass no id and store 0. getMessage maps each of
     * them to UNKNOWN's message.
     */
    ForbiddenToExecute,
    NotConfirmed,
    Changed
    ;

    private final int message;
    ChangeUserPasswordError(){
        this(0);
    }
    ChangeUserPasswordError(int message){
        this.message = message;
    }
    @Override
    public int getMessage() {
        return message == 0 ? UNKNOWN.getMessage() : message;
    }
}
