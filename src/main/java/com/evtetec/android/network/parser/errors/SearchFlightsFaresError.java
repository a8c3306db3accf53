/*
 * Maps flight-fare search errors to string resource ids. InvalidRequest, NoFaresFound and
 * InvalidDepartureDate carry search-specific texts. SearchNotComplete uses the no-arg constructor,
 * so getMessage returns Unknown's message for it.
 */
package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

public enum SearchFlightsFaresError implements ErrorMessage{
	Unknown(R.string.message_error_unknown), InvalidRequest(R.string.search_avia_invalid_request_message), NoFaresFound(
			R.string.search_avia_no_fares_found_message), InvalidDepartureDate(
			R.string.search_avia_invalid_departure_date_message), SearchNotComplete;
	
	private final int message;

	private SearchFlightsFaresError() {
		this(0);
	}
	
	private SearchFlightsFaresError(int message) {
		this.message = message;
	}
	
	@Override
	public int getMessage() {
		return message == 0 ? SearchFlightsFaresError.Unknown.getMessage() : message;
	}
}
