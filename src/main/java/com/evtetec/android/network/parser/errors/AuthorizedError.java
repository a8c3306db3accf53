package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

/**
 * Authorization errors, each mapped to its own string resource id.
 */
public enum AuthorizedError implements ErrorMessage {
    UNKNOWN(R.string.message_error_unknown),
    IncorrectEmailOrPassword(R.string.message_error_authorized_incorrect_email_or_password),
    TemporaryBlocked(R.string.message_error_temporary_blocked),
    NotAuthorized(R.string.message_error_authorized),
    NotPhysic(R.string.message_error_not_physic),
    NotValidCustomerType(R.string.message_error_not_valid_customer_type),
    ;

    private final int message;

    /**
     * Only this constructor exists, so every constant must pass an id. The zero check in
     * getMessage then only matters if a constant were given 0.
     */
    AuthorizedError(int message){
        this.message = message;
    }
    @Override
    public int getMessage() {
        return message == 0 ? UNKNOWN.getMessage() : message;
    }
}
