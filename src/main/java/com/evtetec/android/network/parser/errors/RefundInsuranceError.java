/*
 * Maps insurance-refund errors to string resource ids. BadRequest, InternalServerError, Forbidden
 * and WrongCartItemStatus store 0, so getMessage shows UNKNOWN's message for them.
 */
package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

public enum RefundInsuranceError implements ErrorMessage{
	UNKNOWN(R.string.message_error_unknown), 
	
	BadRequest,
	InternalServerError,
	Forbidden,
	WrongCartItemStatus;
	
	private final int message;

	private RefundInsuranceError() {
		this(0);
	}
	
	private RefundInsuranceError(int message) {
		this.message = message;
	}
	
	@Override
	public int getMessage() {
		return message == 0 ? UNKNOWN.getMessage() : message;
	}
}
