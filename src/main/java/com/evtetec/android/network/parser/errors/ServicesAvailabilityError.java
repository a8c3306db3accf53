/*
 * Deprecated mapping of service-availability errors to string ids. Unknown shows the server-error
 * text, while BadRequest and InternalServerError show the generic unknown-error text.
 */
package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

@Deprecated
public enum ServicesAvailabilityError implements ErrorMessage {
	Unknown(R.string.message_error_server),
	
	BadRequest(R.string.message_error_unknown),
	InternalServerError(R.string.message_error_unknown),
	;
	
	private final int message;
	
	private ServicesAvailabilityError(int message) {
		this.message = message;
	}

	@Override
	public int getMessage() {
		return message == 0 ? ServicesAvailabilityError.Unknown.getMessage() : message;
	}
}
