/*
 * Parses a password-reset reply into a user id and an optional error, treating one fixed id string
 * the same as a missing id.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.network.parser.errors.SendNewPasswordError;
import com.google.gson.annotations.SerializedName;

public class SendNewPasswordWrapper extends BaseWrapper<SendNewPasswordError> {

    private static final long serialVersionUID = 7235762097933158943L;

    private static final String UNKNOWN_USER_ID = "00000000-0000-0000-0000-000000000000";

    @SerializedName("Error")
    private SendNewPasswordError error;

    @SerializedName("UserId")
    private String userId;

    @Override
    protected SendNewPasswordError getError() {
        return error;
    }

    @Override
    protected SendNewPasswordError getUnknownError() {
        return SendNewPasswordError.UNKNOWN;
    }

    @Override
    protected boolean isDataValid() {
        // Rejects a null userId and one exactly equal to UNKNOWN_USER_ID. The match is
        // case-sensitive, so a differently cased form of that string would pass.
        return userId != null && !UNKNOWN_USER_ID.equals(userId);
    }
}
