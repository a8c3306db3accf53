/*
 * Maps insurance-policy PDF error codes to Android string resource ids. Constants built with the
 * no-arg constructor store 0, and getMessage replaces that with UNKNOWN's message.
 */
package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

public enum InsurancePolicePdfError implements ErrorMessage{
	UNKNOWN(R.string.message_error_unknown), 
	
	IncorrectCartID,
	UrlNotAvailable,
	NotSupportedForService, 
	BadRequest, 
	InternalServerError;
	
	private final int message;

	private InsurancePolicePdfError() {
		this(0);
	}
	
	private InsurancePolicePdfError(int message) {
		this.message = message;
	}
	
	@Override
	public int getMessage() {
		return message == 0 ? UNKNOWN.getMessage() : message;
	}
}
