/*
 * Maps order error codes to string resource ids. Every constant except UNKNOWN uses the no-arg
 * constructor, so getMessage gives each of them UNKNOWN's text.
 */
package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

public enum OrderError implements ErrorMessage{
	UNKNOWN(R.string.message_error_unknown), 
	BadRequest, 
	InternalServerError, 
	Forbidden,
	FilterTooShort;
	
	private final int message;

	private OrderError() {
		this(0);
	}
	
	private OrderError(int message) {
		this.message = message;
	}
	
	@Override
	public int getMessage() {
		return message == 0 ? OrderError.UNKNOWN.getMessage() : message;
	}
}
