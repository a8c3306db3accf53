/*
 * Parses the password change reply, which carries an Error status and the affected UserId.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.network.parser.errors.ChangeUserPasswordError;
import com.google.gson.annotations.SerializedName;

public class ChangeUserPasswordWrapper extends BaseWrapper<ChangeUserPasswordError> {

    private static final long serialVersionUID = -7680222866622303581L;
    private static final String UNKNOWN_USER_ID = "00000000-0000-0000-0000-000000000000";
    @SerializedName("Error")
    private ChangeUserPasswordError error;
    @SerializedName("UserId")
    private String userId;

    @Override
    protected ChangeUserPasswordError getError() {
        // Both null and Changed mean no error. For example, error == Changed yields null, while
        // any other non-null value is returned as is.
        return error != null && error != ChangeUserPasswordError.Changed ? error : null;
    }

    @Override
    protected ChangeUserPasswordError getUnknownError() {
        return ChangeUserPasswordError.UNKNOWN;
    }

    @Override
    protected boolean isDataValid() {
        // A missing UserId, or one equal to UNKNOWN_USER_ID, makes the reply invalid even when
        // getError returns null.
        return userId != null && !UNKNOWN_USER_ID.equals(userId);
    }
}
