/*
 * A passenger's name, document number and birth date as Gson reads them from JSON, held in public
 * fields.
 */
package com.evtetec.core.beans.payment.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PassengerData implements Serializable {

    @SerializedName("FirstName")
    public String firstName;

    @SerializedName("LastName")
    public String lastName;

    @SerializedName("DocumentNumber")
    public String passportNumber;

    @SerializedName("BirthDate")
    public String birthDate;
}
