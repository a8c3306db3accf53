/*
 * Maps a passenger-list response onto fields through Gson's @SerializedName keys and feeds
 * BaseWrapper's three hooks: getError passes the parsed Error through, getUnknownError supplies
 * PassengerError.UNKNOWN, and isDataValid requires both the passenger list and the personal email.
 * Phone and FirstPassengers have getters but play no part in validity, so either may be null on a
 * response that passes.
 */
package com.evtetec.android.network.parser.wrappers;

import com.evtetec.android.main.account.beans.PassengerBean;
import com.evtetec.android.main.beans.PhoneBean;
import com.evtetec.android.network.parser.errors.PassengerError;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PassengerWrapper extends BaseWrapper<PassengerError> {

    private static final long serialVersionUID = -4861344239301096711L;

    @SerializedName("Error")
    private PassengerError error;

    @SerializedName("Phone")
    private PhoneBean phone;

    @SerializedName("PersonalEmail")
    private String personalEmail;

    @SerializedName("Passengers")
    private ArrayList<PassengerBean> passengersList;

    @SerializedName("FirstPassengers")
    private ArrayList<PassengerBean> firstPassengers;

    public PhoneBean getPhone() {
        return phone;
    }

    public String getPersonalEmail() {
        return personalEmail;
    }

    public ArrayList<PassengerBean> getPassengersList() {
        return passengersList;
    }

    public List<PassengerBean> getFirstPassengers() {
        return firstPassengers;
    }

    @Override
    protected PassengerError getError() {
        return error;
    }

    @Override
    protected PassengerError getUnknownError() {
        return PassengerError.UNKNOWN;
    }

    /**
     * A response with passengers but no PersonalEmail key fails here, even though the list itself
     * parsed.
     */
    @Override
    protected boolean isDataValid() {
        return passengersList != null && personalEmail != null;
    }
}
