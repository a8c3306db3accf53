/*
 * Maps errors from starting a flight search to string resource ids. All five constants after
 * Unknown store 0, so getMessage shows Unknown's message for each of them.
 */
package com.evtetec.android.network.parser.errors;

import com.evtetec.android.R;

public enum SearchFlightsNewRequestError implements ErrorMessage{
	Unknown(R.string.message_error_unknown),
	
	WrongRouteParams,
	WrongPassengersCount,
	SearchNotAvailable,
	UnknownPartner,
	InvalidRequest,
	;	

	private final int message;

	private SearchFlightsNewRequestError() {
		this(0);
	}
	
	private SearchFlightsNewRequestError(int message) {
		this.message = message;
	}
	
	@Override
	public int getMessage() {
		return message == 0 ? SearchFlightsNewRequestError.Unknown.getMessage() : message;
	}
}
