/*
 * Carries one passenger's personal and passport data, serialized with Gson. Every field except the
 * two frequent flyer fields is final and set by the constructor. Those two have setters, so they
 * can be filled after construction, and they go out under the FrequentFlyerAirline and
 * FrequentFlyerNumber keys.
 */
package com.evtetec.core.beans.payment.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PassengerCreateCartPhysicBean implements Serializable {

    private static final long serialVersionUID = 5819381196167418431L;
    @SerializedName("FrequentFlyerAirline")
    private String bonusCardAirCompany;

    @SerializedName("FrequentFlyerNumber")
    private String bonusCardNumber;

    private final String LastName;
    private final String FirstName;
    private final String MiddleName;
    private final String PassportNumber;
    private final String PassCountry;
    private final String BirthDate;

    /**
     * Marks whether PassportExpDate applies. The constructor stores both values as given, without
     * checking one against the other.
     */
    private final boolean NeedExpiredDate;
    private final String PassportExpDate;
    private final String Gender;
    private final String PassportIssueCity;
    private final String PassportIssueDate;

    public PassengerCreateCartPhysicBean(String lastName, String firstName, String middleName, String passportNumber, String passCountry, String birthDate, boolean needExpiredDate, String passportExpDate, String gender, String passportIssueCity, String passportIssueDate) {
        LastName = lastName;
        FirstName = firstName;
        MiddleName = middleName;
        PassportNumber = passportNumber;
        PassCountry = passCountry;
        BirthDate = birthDate;
        NeedExpiredDate = needExpiredDate;
        PassportExpDate = passportExpDate;
        Gender = gender;
        PassportIssueCity = passportIssueCity;
        PassportIssueDate = passportIssueDate;
    }

    /**
     * The bonus card fields stay null until set. With Gson's default settings, a null field is
     * left out of the JSON.
     */
    public void setBonusCardAirCompany(String bonusCardAirCompany) {
        this.bonusCardAirCompany = bonusCardAirCompany;
    }

    public void setBonusCardNumber(String bonusCardNumber) {
        this.bonusCardNumber = bonusCardNumber;
    }

    public String getLastName() {
        return LastName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public String getPassportNumber() {
        return PassportNumber;
    }

    public String getPassCountry() {
        return PassCountry;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public boolean isNeedExpiredDate() {
        return NeedExpiredDate;
    }

    public String getPassportExpDate() {
        return PassportExpDate;
    }

    public String getGender() {
        return Gender;
    }

    public String getBonusCardAirCompany() {
        return bonusCardAirCompany;
    }

    public String getBonusCardNumber() {
        return bonusCardNumber;
    }
}
