/*
 * Lists profile errors with message resource ids; None and Forbidden carry 0, so they report
 * UNKNOWN's message instead.
 */
package com.evtetec.core.errors;

import com.evtetec.core.R;

public enum ProfileError implements ErrorMessage {
	UNKNOWN(R.string.message_error_unknown),
	None(0),
	Forbidden(0),
	UserIsNotPhysic(R.string.message_error_not_physic);

	private final int message;

	ProfileError(int message) {
		this.message = message;
	}

	@Override
	public int getMessage() {
		return message == 0 ? UNKNOWN.getMessage() : message;
	}
}
