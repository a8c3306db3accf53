/*
 * Maps profile errors to string ids. UserIsNotPhysic has its own message, while None and Forbidden
 * store 0, so getMessage gives them UNKNOWN's text.
 */
package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

public enum ProfileError implements ErrorMessage{
	UNKNOWN(R.string.message_error_unknown),
	
	None,
	Forbidden,
	UserIsNotPhysic(R.string.message_error_not_physic),
	;
	
	private final int message;

	private ProfileError() {
		this(0);
	}
	
	private ProfileError(int message) {
		this.message = message;
	}
	
	@Override
	public int getMessage() {
		return message == 0 ? UNKNOWN.getMessage() : message;
	}
}
