/*
 * Maps registration errors to string resource ids, each passed explicitly. Unknown uses the
 * server-error string rather than the unknown-error one, and getMessage falls back to it for a 0
 * id.
 */
package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

public enum RegisterNewUserError implements ErrorMessage {
	Unknown(R.string.message_error_server), 
	
	UserAlreadyExists(R.string.message_error_register_alredy_exist), 
	BadRequest(R.string.message_error_register_invalid_data),
	InternalError(R.string.message_error_register_internal_error),
	;
	
	private final int message;
	
	private RegisterNewUserError(int message) {
		this.message = message;
	}
	
	@Override
	public int getMessage() {
		return message == 0 ? RegisterNewUserError.Unknown.getMessage() : message;
	}

}
