/*
 * Maps cart-save errors to string resource ids. Only Unknown has its own text; the seven other
 * constants store 0, so getMessage returns Unknown's message for every one of them.
 */
package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

public enum SaveCartError implements ErrorMessage{
	Unknown(R.string.message_error_unknown),
	
	BadRequest,
	InternalServerError,
	WrongCartStatus,
	Forbidden,
	NotAuthorized,
	DuplicateOrderError,
	ValidationError,
	;
	
	private final int message;

	private SaveCartError() {
		this(0);
	}
	
	private SaveCartError(int message) {
		this.message = message;
	}
	
	@Override
	public int getMessage() {
		return message == 0 ? SaveCartError.Unknown.getMessage() : message;
	}
}
