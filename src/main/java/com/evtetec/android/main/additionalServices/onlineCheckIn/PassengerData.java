/*
 * Passenger fields sent in check-in requests, using the same JSON keys as InsuredOnlineBean with
 * passportNumber under DocumentNumber; the public fields and no-arg constructor let callers fill
 * it field by field.
 */
package com.evtetec.android.main.additionalServices.onlineCheckIn;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PassengerData implements Serializable {
    @SerializedName("FirstName") public String firstName;
    @SerializedName("LastName") public String lastName;
    @SerializedName("BirthDate") public String birthDate;
    @SerializedName("DocumentNumber") public String passportNumber;

    public PassengerData(){}
}
