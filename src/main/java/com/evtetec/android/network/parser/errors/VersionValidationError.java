/*
 * Maps app-version check errors to string ids. Unknown uses the server-error text, and
 * InternalServerError and VersionNotFound store 0, so they return that same text through
 * getMessage.
 */
package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

public enum VersionValidationError implements ErrorMessage {
	Unknown(R.string.message_error_server), 
	InternalServerError, 	
	VersionNotFound;

	private final int message;
	private VersionValidationError() {
		this(0);
	}
	
	private VersionValidationError(int message) {
		this.message = message;
	}
	
	@Override
	public int getMessage() {
		return message == 0 ? VersionValidationError.Unknown.getMessage() : message;
	}


}
