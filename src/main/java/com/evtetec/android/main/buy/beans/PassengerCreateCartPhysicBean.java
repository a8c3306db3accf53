/*
 * Carries one private passenger's personal and passport data for a cart request. Everything except
 * the bonus card is fixed by the eleven-argument constructor, the bonus card pair is set
 * afterwards, and the getters read the values back. With Gson, the fields keep their capitalised
 * names as keys, except the bonus card fields, which map to the frequent flyer names.
 */
package com.evtetec.android.main.buy.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PassengerCreateCartPhysicBean implements Serializable {
    private static final long serialVersionUID = 5819381196167418431L;
    private final String LastName;
    private final String FirstName;
    private final String MiddleName;
    private final String PassportNumber;
    private final String PassCountry;
    private final String BirthDate;
    /**
     * Tells whether PassportExpDate is expected; the two are stored independently, and nothing
     * here checks that they agree.
     */
    private final boolean NeedExpiredDate;
    private final String PassportExpDate;
    private final String Gender;
    private final String PassportIssueCity;
    private final String PassportIssueDate;
    /**
     * Non-final and null until the setters run, unlike the passport fields fixed at construction.
     */
    @SerializedName(value = "FrequentFlyerAirline") private String bonusCardAirCompany;
    @SerializedName(value = "FrequentFlyerNumber") private String bonusCardNumber;

    /**
     * Ten of the eleven arguments are strings, so swapping two of them, such as LastName and
     * FirstName, still compiles; callers must keep exactly this order.
     */
    public PassengerCreateCartPhysicBean(String LastName,
                                           String FirstName,
                                           String MiddleName,
                                           String PassportNumber,
                                           String PassCountry,
                                           String BirthDate,
                                           boolean NeedExpiredDate,
                                           String PassportExpDate,
                                           String Gender,
                                           String PassportIssueCity,
                                           String PassportIssueDate) {
        this.LastName = LastName;
        this.FirstName = FirstName;
        this.MiddleName = MiddleName;
        this.PassportNumber = PassportNumber;
        this.PassCountry = PassCountry;
        this.BirthDate = BirthDate;
        this.NeedExpiredDate = NeedExpiredDate;
        this.PassportExpDate = PassportExpDate;
        this.Gender = Gender;
        this.PassportIssueCity = PassportIssueCity;
        this.PassportIssueDate = PassportIssueDate;
    }

    public void setBonusCardAirCompany(String airCompanyId) {
        this.bonusCardAirCompany = airCompanyId;
    }

    public void setBonusCardNumber(String bonusCardNumber) {
        this.bonusCardNumber = bonusCardNumber;
    }

    /**
     * The getters cover the identity and passport fields and the bonus card pair; the issue city
     * and issue date have none.
     */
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
