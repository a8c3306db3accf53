/*
 * Maps password-reset errors to string ids. getMessage returns the stored id directly with no
 * fallback, and both constants pass an id explicitly.
 */
package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

public enum SendNewPasswordError implements ErrorMessage{
	UNKNOWN(R.string.message_error_unknown), 
	
	CannotSendNewPassword(R.string.message_error_cant_send_new_password);
	
	private final int message;

	private SendNewPasswordError(int message) {
		this.message = message;
	}
	
	@Override
	public int getMessage() {
		return message;
	}
}
