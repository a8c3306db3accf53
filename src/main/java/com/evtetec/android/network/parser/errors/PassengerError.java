/*
 * Marked deprecated. Maps passenger errors to string ids, and UserProfileNotFound stores 0, so
 * getMessage falls back to UNKNOWN's message for it.
 */
package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

@Deprecated
public enum PassengerError implements ErrorMessage{
	UNKNOWN(R.string.message_error_unknown), // unknown
	UserProfileNotFound
	;
	
	private final int message;

	private PassengerError() {
		this(0);
	}
	
	private PassengerError(int message) {
		this.message = message;
	}
	
	@Override
	public int getMessage() {
		return message == 0 ? UNKNOWN.getMessage() : message;
	}

}
