/*
 * Carries one corporate passenger's data for a cart request as a Serializable object. With Gson,
 * the fields are written under their own names, except the two bonus card fields, which use the
 * frequent flyer names.
 */
package com.evtetec.android.main.buy.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PassengerCreateCartCorporatorBean implements Serializable {
    private static final long serialVersionUID = 5819381196167418431L;
    private final String pi;
    private final String dri;
    private final String MName;
    private final String MiddleName;
    private final String PassportIssueCity;
    private final String PassportIssueDate;
    @SerializedName(value = "FrequentFlyerAirline") private String bonusCardAirCompany;
    @SerializedName(value = "FrequentFlyerNumber") private String bonusCardNumber;

    public PassengerCreateCartCorporatorBean(String pi, String dri, String middleName, String passportIssueCity, String passportIssueDate) {
        this.pi = pi;
        this.dri = dri;
        this.MName = middleName;
        // The middleName argument fills both MName and MiddleName.
        this.MiddleName = middleName;
        this.PassportIssueCity = passportIssueCity;
        this.PassportIssueDate = passportIssueDate;
    }

    /**
     * The bonus card fields are the only mutable ones and stay null until these setters are
     * called.
     */
    public void setBonusCardAirCompany(String airCompanyId) {
        this.bonusCardAirCompany = airCompanyId;
    }

    public void setBonusCardNumber(String bonusCardNumber) {
        this.bonusCardNumber = bonusCardNumber;
    }
}
