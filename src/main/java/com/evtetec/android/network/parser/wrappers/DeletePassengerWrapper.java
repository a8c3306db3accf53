/*
 * Parses the passenger deletion reply, which carries an Error status and the id of the removed
 * passenger.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.network.parser.errors.DeletePassengerError;
import com.google.gson.annotations.SerializedName;

public class DeletePassengerWrapper extends BaseWrapper<DeletePassengerError> {

    private static final String UNKNOWN_PASSENGER_ID = "00000000-0000-0000-0000-000000000000";
    private static final long serialVersionUID = 8484546088726482981L;

    /**
     * These fields are package-private, unlike in most wrappers here, so code in the same package
     * can read or set them directly.
     */
    @SerializedName("Error")
    DeletePassengerError error;

    @SerializedName("PassengerId")
    String passengerId;

    @Override
    protected DeletePassengerError getError() {
        return error;
    }

    @Override
    protected DeletePassengerError getUnknownError() {
        return DeletePassengerError.UNKNOWN;
    }

    @Override
    protected boolean isDataValid() {
        // A missing PassengerId, or one equal to UNKNOWN_PASSENGER_ID, makes the reply invalid, so
        // getPassengerId is only meaningful after this check passes.
        return passengerId != null && !UNKNOWN_PASSENGER_ID.equals(passengerId);
    }

    public String getPassengerId() {
        return passengerId;
    }
}
