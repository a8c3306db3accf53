/*
 * Reads only an ErrorCode from a profile-update reply and reports it, with no payload to validate.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.network.parser.errors.UpdateProfileInfoError;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileInfoWrapper extends BaseWrapper<UpdateProfileInfoError> {

    private static final long serialVersionUID = 8698089172397496898L;

    @SerializedName("ErrorCode")
    private UpdateProfileInfoError error;

    @Override
    protected UpdateProfileInfoError getError() {
        // The None code means success, so it is turned into null just like a missing code. Any
        // other value is returned as is.
        return error != null && error != UpdateProfileInfoError.None ? error : null;
    }

    @Override
    protected UpdateProfileInfoError getUnknownError() {
        return UpdateProfileInfoError.UNKNOWN;
    }

    @Override
    protected boolean isDataValid() {
        return true;
    }
}
