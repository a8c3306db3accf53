/*
 * Maps profile-update errors to string ids. ValidationFailed shows the bad-input text and
 * InternalError the unknown text. None and ValidationInternalError store 0 and fall back to
 * UNKNOWN's message.
 */
package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

public enum UpdateProfileInfoError implements ErrorMessage{
	UNKNOWN(R.string.message_error_unknown),
	
	None,
	ValidationInternalError,
	ValidationFailed(R.string.message_bad_input),
	InternalError(R.string.message_error_unknown),
	;
	
	private final int message;

	private UpdateProfileInfoError() {
		this(0);
	}
	
	private UpdateProfileInfoError(int message) {
		this.message = message;
	}
	
	@Override
	public int getMessage() {
		return message == 0 ? UNKNOWN.getMessage() : message;
	}
}
