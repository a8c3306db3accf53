/*
 * Gson-bound response for adding or editing a passenger. Through BaseWrapper.getErrorFromData it
 * reports the server's Error field first, and otherwise reports an unusable passenger id as the
 * unknown error.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.network.parser.errors.AddOrChangePassengerError;
import com.google.gson.annotations.SerializedName;

public class AddOrChangePassengerWrapper extends BaseWrapper<AddOrChangePassengerError> {
	private static final long serialVersionUID = -418538585721679965L;
	
	private static final String UNKNOWN_PASSENGER_ID = "00000000-0000-0000-0000-000000000000";
	
	@SerializedName("Error")
	private AddOrChangePassengerError error;

    @SerializedName("PassengerId")
	private String passengerId;

	@Override
	protected AddOrChangePassengerError getError() {
		return error;
	}

	@Override
	protected AddOrChangePassengerError getUnknownError() {
		return AddOrChangePassengerError.UNKNOWN;
	}

	@Override
	protected boolean isDataValid() {
		// A null id, or one equal to UNKNOWN_PASSENGER_ID, counts as no result, so
		// getErrorFromData returns UNKNOWN when no Error was parsed.
		return passengerId != null && !UNKNOWN_PASSENGER_ID.equals(passengerId);
	}

	public String getPassengerId() {
		return passengerId;
	}
}
