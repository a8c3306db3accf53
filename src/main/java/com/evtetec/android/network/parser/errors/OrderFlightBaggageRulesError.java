/*
 * Maps baggage-rule lookup errors to string resource ids. There is only an int constructor, so
 * each constant names its own text. AirlineNotFound and RULES_EMPTY share the empty-rules message.
 */
package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

public enum OrderFlightBaggageRulesError implements ErrorMessage{
	UNKNOWN(R.string.message_error_unknown), 
	AirlineNotFound(R.string.message_rules_baggage_empty), 
	RULES_EMPTY(R.string.message_rules_baggage_empty);
	
	private final int message;
	
	private OrderFlightBaggageRulesError(int message) {
		this.message = message;
	}
	
	@Override
	public int getMessage() {
		return message == 0 ? OrderFlightBaggageRulesError.UNKNOWN.getMessage() : message;
	}
}
