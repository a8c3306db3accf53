/*
 * Holds one passenger's names, gender, birth date string and documents for ValidateFareParams; the
 * fields are final, but the Documents list itself can still be changed.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.main.account.beans.Gender;

import java.util.ArrayList;

public class ValidateFarePassengerParams {

    public final String LastName;
    public final String FirstName;
    public final String MiddleName;
    public final Gender Gender;
    public final String BirthDate;
    public final ArrayList<ValidateFareDocumentParams> Documents;

    /**
     * Takes the first name before the last name, the reverse of the field order, so swapped
     * arguments silently swap the names.
     */
    public ValidateFarePassengerParams(String FirstName, String LastName, String MiddleName, String birthDate, Gender gender,
                                       ArrayList<ValidateFareDocumentParams> Documents) {
        this.LastName = LastName;
        this.FirstName = FirstName;
        this.MiddleName = MiddleName;
        BirthDate = birthDate;
        Gender = gender;
        this.Documents = Documents;
    }
}
