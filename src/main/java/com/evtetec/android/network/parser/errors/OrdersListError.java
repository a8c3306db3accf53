/*
 * Maps order-list error codes to string resource ids. The four constants after UNKNOWN store 0, so
 * getMessage returns UNKNOWN's message for each of them.
 */
package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

public enum OrdersListError implements ErrorMessage {
	UNKNOWN(R.string.message_error_unknown),
	
	BadRequest,
	InternalServerError,
	FilterTooShort,
	Forbidden,
	;
	
	private final int message;

	private OrdersListError() {
		this(0);
	}
	
	private OrdersListError(int message) {
		this.message = message;
	}
	
	@Override
	public int getMessage() {
		return message == 0 ? OrdersListError.UNKNOWN.getMessage() : message;
	}
}
