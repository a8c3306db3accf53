/*
 * Lists the sport coverage levels, each pairing the text sent to the server with a string resource
 * id for display. None is the default sport type the selection bean assigns to new selections.
 */
package com.evtetec.android.main.additionalServices.travelInsurances.beans;

import com.evtetec.android.R;

public enum TravelInsuranceSportType {
    None("", R.string.text_sport_type_none),
    Common("Common", R.string.text_sport_type_common),
    Dangerous("Dangerous", R.string.text_sport_type_dangerous);

    private final String textForServer;

    private int textForUser;

    TravelInsuranceSportType(String textForServer, int textForUser) {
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
