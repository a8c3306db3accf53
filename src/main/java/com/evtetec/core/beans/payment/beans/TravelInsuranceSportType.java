/*
 * Pairs each sport category with the exact string the server uses and with a string resource id
 * for the label shown to users. None carries an empty server string and is the fallback when no
 * other value matches.
 */
package com.evtetec.core.beans.payment.beans;

import com.evtetec.core.R;

public enum TravelInsuranceSportType {

	None("", R.string.text_sport_type_none),
	Common("Common", R.string.text_sport_type_common),
	Dangerous("Dangerous", R.string.text_sport_type_dangerous);

	private final String textForServer;
	private int textForUser;

	TravelInsuranceSportType(String textForServer, int textForUser){
		this.textForServer = textForServer;
		this.textForUser = textForUser;
	}

	public String getTextForServer() {
		return textForServer;
	}

	public int getTextForUser() {
		return textForUser;
	}
}
